/*
 * Names the preference keys whose stored values are strings: Tumblr settings and tokens, device
 * and user entries, and the last logout reason.
 */
package com.telvono.behancefoundation.data.dto.enums;

public enum BehanceAppStringPreferenceType {

    TUMBLR_BLOG_NAME,
    TUMBLR_USER_NAME,
    TUMBLR_PUBLISH_OPTION,
    TUMBLR_CONSUMER_TOKEN,
    TUMBLR_CONSUMER_TOKENSECRET,

    ANS_DEVICE_ID,
    LOGGED_IN_USER_DTO,

    KNOWN_LAST_LOGOUT_REASON;
}
