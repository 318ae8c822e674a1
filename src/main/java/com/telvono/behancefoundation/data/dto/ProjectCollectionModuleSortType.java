package com.telvono.behancefoundation.data.dto;

/** Order of a media collection's items; an unknown or missing id gives SMART. */
public enum ProjectCollectionModuleSortType {
    SMART("smart"), ORDERED("ordered");

    private final String sortId;

    ProjectCollectionModuleSortType(String sortId) {
        this.sortId = sortId;
    }

    public static ProjectCollectionModuleSortType fromSortId(String sortId) {
        return ORDERED.sortId.equalsIgnoreCase(sortId) ? ORDERED : SMART;
    }
}
