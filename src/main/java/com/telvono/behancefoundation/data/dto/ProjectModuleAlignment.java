package com.telvono.behancefoundation.data.dto;

/** Alignment of a module or its caption; an unknown or missing name gives LEFT. */
public enum ProjectModuleAlignment {
    LEFT, CENTER, RIGHT;

    public static ProjectModuleAlignment fromString(String alignment) {
        for (ProjectModuleAlignment value : values()) {
            if (value.name().equalsIgnoreCase(alignment)) {
                return value;
            }
        }
        return LEFT;
    }
}
