/*
 * Describes one image rendition by url, width and height; the fields are final and set only by the
 * constructor, so an instance never changes after it is built.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

/** One rendition of an image: its url and pixel size. */
public class ImageDTO implements Serializable {

    private final String url;
    private final int width;
    private final int height;

    public ImageDTO(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
