/*
 * Names the preference keys whose stored values are longs, mostly timestamps.
 */
package com.telvono.behancefoundation.data.dto.enums;

public enum BehanceAppLongPreferenceType {
    LAST_PROMPTED_TO_UPDATE_TIMESTAMP,
    APP_REVIEW_LAST_PROMPTED,
    KNOWN_LAST_LOGOUT_TS;
}
