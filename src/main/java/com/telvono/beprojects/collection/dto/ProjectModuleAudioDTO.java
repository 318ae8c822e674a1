/*
 * Audio module DTO that holds an embed HTML snippet and a source URL, both plain fields with no
 * checks.
 */
package com.telvono.beprojects.collection.dto;

import com.telvono.behancefoundation.data.dto.AbstractProjectModuleDTO;
import com.telvono.behancefoundation.data.dto.ProjectModuleType;

public class ProjectModuleAudioDTO extends AbstractProjectModuleDTO {

    private static final long serialVersionUID = -646184695805770780L;
    private String embedHTML;
    private String srcURL;

    public String getEmbedHTML() {
        return embedHTML;
    }

    public String getSrcURL() {
        return srcURL;
    }

    @Override
    public ProjectModuleType getType() {
        // A fixed type tag; callers can use it to tell this module apart from other
        // AbstractProjectModuleDTO subclasses without checking its class.
        return ProjectModuleType.AUDIO;
    }

    public void setEmbedHTML(final String embedHTML) {
        this.embedHTML = embedHTML;
    }

    public void setSrcURL(final String srcURL) {
        this.srcURL = srcURL;
    }
}
