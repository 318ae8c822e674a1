/*
 * Subscription states that Gson reads from subscription_status, matched against each constant's
 * SerializedName string.
 */
package app.purchase.offers;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionStatus {
    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("NEW")
    NEW
}
