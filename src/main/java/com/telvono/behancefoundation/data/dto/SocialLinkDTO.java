/*
 * Describes one social-network link on a profile: a numeric site id, a name, a URL, the account
 * value and a drawable resource for its icon. The id is meant to be one of the twelve constants
 * declared at the top of the class. findAndSetIconResource translates that id into the matching
 * drawable from the app's resources. Setting the id does not derive the icon, so callers resolve
 * it explicitly or assign it with setIconResource.
 */
package com.telvono.behancefoundation.data.dto;

import com.telvono.behancefoundation.R;

import java.io.Serializable;

public class SocialLinkDTO implements Serializable{
    
    //Id
    public static final int twitterId = 1;
    public static final int facebookId = 2;
    public static final int dribbleId = 3;
    public static final int linkedinId = 4;
    public static final int vimeoId = 5;
    public static final int flickrId = 6;
    public static final int youtubeId = 7;
    public static final int pinterestId = 8;
    public static final int tumblrId = 9;
    public static final int googlePlusId = 10;
    public static final int etsyId = 11;
    public static final int instagramId = 12;
    
    
    /**
     * A fixed version id keeps serialized links readable while the fields remain compatible.
     */
    private static final long serialVersionUID = -7059543451360851235L;
    
    /**
     * Drawable resource id, which stays 0 until it is resolved or set directly.
     */
    private int iconResource;
    private int id;
    private String name;
    private String url;
    private String value;
    
    /**
     * Uses the id already stored, so setId must be called first. With the default id 0, nothing
     * changes.
     */
    public void findAndSetIconResource() {
        this.findAndSetIconResource(this.id);
    }
    
    /**
     * Maps each known site id to its icon drawable. An id outside 1 to 12, such as 0 or 13,
     * returns early and leaves the current icon untouched rather than clearing it.
     */
    public void findAndSetIconResource(int id) {
        int iconResource = 0;
        
        switch (id) {
        case twitterId:
            iconResource = R.drawable.profile_icon_onweb_twitter;
            break;
            
        case facebookId:
            iconResource = R.drawable.profile_icon_onweb_facebook;
            break;
            
        case dribbleId:
            iconResource = R.drawable.profile_icon_onweb_dribble;
            break;
            
        case linkedinId:
            iconResource = R.drawable.profile_icon_onweb_linkedin;
            break;
            
        case vimeoId:
            iconResource = R.drawable.profile_icon_onweb_vimeo;
            break;
            
        case flickrId:
            iconResource = R.drawable.profile_icon_onweb_flickr;
            break;
            
        case youtubeId:
            iconResource = R.drawable.profile_icon_onweb_youtube;
            break;
            
        case pinterestId:
            iconResource = R.drawable.profile_icon_onweb_pinterest;
            break;
            
        case tumblrId:
            iconResource = R.drawable.profile_icon_onweb_tumblr;
            break;
            
        case googlePlusId:
            iconResource = R.drawable.profile_icon_onweb_googleplus;
            break;
        case etsyId:
            iconResource = R.drawable.profile_icon_onweb_etsy;
            break;
            
        case instagramId:
            iconResource = R.drawable.profile_icon_onweb_instagram;
            break;

        default:
            return;
        }
        
        // Reached only for a matched id, so the field is only ever written with a real drawable.
        this.iconResource = iconResource;
        
    }

    public int getIconResource() {
        return iconResource;
    }

    /**
     * <B>This id are the constants above the class: <i>twitterId</i>, <i>facebookId</i> etc.</B>
     * @return
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getUrl() {
        return url;
    }
    
    /**
     * <B>Account id/username on the social site.</B>
     * @return
     */
    public String getValue() {
        return value;
    }
    
    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    

}
