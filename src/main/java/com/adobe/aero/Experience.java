/*
 * Holds one deeplinked experience: its title, owner photo, downloaded scene JSON path, and a
 * referring link assigned afterwards.
 */
package com.adobe.aero;

import android.graphics.Bitmap;

public class Experience {

    public Experience(String title, Bitmap userPhoto, String sceneJsonFilePath) {
        this.title = title;
        this.userPhoto = userPhoto;
        this.sceneJsonFilePath = sceneJsonFilePath;
    }

    public String title;
    public Bitmap userPhoto;
    public String sceneJsonFilePath;
    public String link;
}
