package com.telvono.behancefoundation.data.dto;

/** Layout of a media collection; an unknown or missing name gives GRID. */
public enum ProjectCollectionModuleType {
    GRID, SLIDESHOW;

    public static ProjectCollectionModuleType fromString(String type) {
        return "slideshow".equalsIgnoreCase(type) ? SLIDESHOW : GRID;
    }
}
