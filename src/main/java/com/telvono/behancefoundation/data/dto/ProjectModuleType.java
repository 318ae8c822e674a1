package com.telvono.behancefoundation.data.dto;

/** The kinds of project module the legacy DTOs carry. */
public enum ProjectModuleType {
    TEXT, IMAGE, EMBED, AUDIO, VIDEO, MEDIA_COLLECTION
}
