/*
 * Holds one user's profile text and links, fixed at construction, together with image data added
 * afterwards. The nine strings never change once set, while bitmaps accumulate through addBitmap
 * and the image size stays null until setImageSize is called, so callers reading getImageSize must
 * handle the unset case.
 */
package app.community.asset;

import android.graphics.Bitmap;

import app.library.geometry.FloatSize;

import java.util.ArrayList;
import java.util.List;

public class UserProfile {

    private final String id;
    private final String name;
    private final String email;
    private final String location;
    private final String bio;
    private final String website;
    private final String avatarUrl;
    private final String coverUrl;
    private final String profileUrl;
    /**
     * Created as an empty list in the constructor, so it is never null; duplicate and null bitmaps
     * are kept as given.
     */
    private List<Bitmap> bitmaps;
    private FloatSize imageSize;

    public UserProfile(final String id,
                       final String name,
                       final String email,
                       final String location,
                       final String bio,
                       final String website,
                       final String avatarUrl,
                       final String coverUrl,
                       final String profileUrl) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.location = location;
        this.bio = bio;
        this.website = website;
        this.avatarUrl = avatarUrl;
        this.coverUrl = coverUrl;
        this.profileUrl = profileUrl;
        bitmaps = new ArrayList<Bitmap>();
    }

    public void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }

    /**
     * Each call replaces the previous size rather than combining with it.
     */
    public void setImageSize(int width, int height) {
        imageSize = new FloatSize(width, height);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public FloatSize getImageSize() {
        return imageSize;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this profile's
     * bitmaps.
     */
    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }
}
