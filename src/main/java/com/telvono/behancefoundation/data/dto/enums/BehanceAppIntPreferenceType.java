package com.telvono.behancefoundation.data.dto.enums;

/** Keys of the int preferences. */
public enum BehanceAppIntPreferenceType {
    MATURE_CONTENT_BLOCKED;
}
