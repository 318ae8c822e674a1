/*
 * Base for serializable project module records that hold an id and an alignment. Subclasses
 * override getType, which returns null here.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

public abstract class AbstractProjectModuleDTO implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3065035365700428299L;

    private ProjectModuleAlignment alignment;

    private String id;

    public ProjectModuleAlignment getAlignment() {
        return this.alignment;
    }

    public String getId() {
        return this.id;
    }

    public ProjectModuleType getType() {
        return null;
    }

    /**
     * The raw text is converted once by ProjectModuleAlignment.fromString, and only the converted
     * value is kept.
     */
    public void setAlignment(final String alignment) {
        this.alignment = ProjectModuleAlignment.fromString(alignment);
    }

    public void setId(final String id) {
        this.id = id;
    }

}
