package com.adobe.creativesdk.foundation.internal.utils.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.widget.photo.PhotoAttacher;

/**
 * Stand-in for the asset SDK's embedded PhotoView: an ImageView that zooms and pans through the
 * PhotoAttacher it creates for itself.
 */
public class PhotoView extends ImageView {
    private final PhotoAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoAttacher(this);
    }

    public PhotoAttacher getAttacher() {
        return attacher;
    }
}
