/*
 * Holds one social web link for a user profile and maps a numeric service id to a drawable icon.
 * Gson fills the link from the JSON keys social_id, url, service_name and value. The constructor
 * also gives every instance the same table of service ids, one per supported network.
 * findAndSetIconResource checks its argument against that table and returns the matching
 * R.drawable id.
 */
package com.telvono.behancefoundation.data.user;

import com.telvono.behancefoundation.R;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class SocialLinks {
    @SerializedName(value = "social_id")
    private final int socialId;
    @SerializedName(value = "url")
    private final String url;
    @SerializedName(value = "service_name")
    private final String serviceName;
    @SerializedName(value = "value")
    private final String value;
    /**
     * A lookup table of service ids that is separate from the JSON keys above. The constructor
     * sets each one, from twitter 1 to instagram 12.
     */
    private final int twitterId;
    private final int facebookId;
    private final int dribbleId;
    private final int linkedinId;
    private final int vimeoId;
    private final int flickrId;
    private final int youtubeId;
    private final int pinterestId;
    private final int tumblrId ;
    private final int googlePlusId;
    private final int etsyId;
    private final int instagramId;

    /**
     * Gson uses a no-arg constructor when one exists, so deserialised instances start here, with
     * id 0, empty strings and the full id table.
     */
    public SocialLinks() {
        this(0, "", "", "");
    }

    public SocialLinks(int socialId, @NotNull String link, @NotNull String name, @NotNull String urlValue) {
        this.socialId = socialId;
        this.url = link;
        this.serviceName = name;
        this.value = urlValue;
        // The values run from 1 to 12 with no repeats. This matters because findAndSetIconResource
        // returns on the first equal entry.
        tumblrId = 9;
        twitterId = 1;
        facebookId = 2;
        dribbleId = 3;
        linkedinId = 4;
        vimeoId = 5;
        flickrId = 6;
        youtubeId = 7;
        pinterestId = 8;
        googlePlusId = 10;
        etsyId = 11;
        instagramId = 12;
    }

    @NotNull
    public final String getServiceName() {
        return this.serviceName;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    /**
     * Checks the table in branch order and returns the drawable for the first match. For example,
     * id 9 passes twitter through pinterest and gets the tumblr icon, while 0 or 13 falls through
     * to -1. It reads only its argument, not socialId, and changes no state.
     */
    public final int findAndSetIconResource(int id) {
        if (id == this.twitterId) {
            return R.drawable.profile_icon_onweb_twitter;
        } else if (id == this.facebookId) {
            return R.drawable.profile_icon_onweb_facebook;
        } else if (id == this.dribbleId) {
            return R.drawable.profile_icon_onweb_dribble;
        } else if (id == this.linkedinId) {
            return R.drawable.profile_icon_onweb_linkedin;
        } else if (id == this.vimeoId) {
            return R.drawable.profile_icon_onweb_vimeo;
        } else if (id == this.flickrId) {
            return R.drawable.profile_icon_onweb_flickr;
        } else if (id == this.youtubeId) {
            return R.drawable.profile_icon_onweb_youtube;
        } else if (id == this.pinterestId) {
            return R.drawable.profile_icon_onweb_pinterest;
        } else if (id == this.tumblrId) {
            return R.drawable.profile_icon_onweb_tumblr;
        } else if (id == this.googlePlusId) {
            return R.drawable.profile_icon_onweb_googleplus;
        } else if (id == this.etsyId) {
            return R.drawable.profile_icon_onweb_etsy;
        } else if (id == this.instagramId) {
            return R.drawable.profile_icon_onweb_instagram;
        } else {
            // -1 marks an unknown service, so callers need to check for it before using the result
            // as a drawable id.
            return -1;
        }
    }

    /**
     * Returns the table's facebook entry, which the constructor sets to 2.
     */
    public final int getFacebookId() {
        return this.facebookId;
    }

    /**
     * Holds the link's own service id from JSON social_id, on the same scale as the table above.
     * It fits as the argument to findAndSetIconResource.
     */
    public final int getSocialId() {
        return this.socialId;
    }
}
