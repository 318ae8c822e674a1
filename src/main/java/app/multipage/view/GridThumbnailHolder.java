/*
 * Holds one grid cell's view, its DynamicHeightImageView looked up in bindView, and the height
 * ratio and position set before a bitmap arrives. bindView must run before bindBitmap, which draws
 * into that image view.
 */
package app.multipage.view;

import android.graphics.Bitmap;
import android.view.View;

import app.sdk.callback.res.ResourceIds;

import com.adobe.creativesdk.foundation.internal.grid.utils.DynamicHeightImageView;

/**
 * Grid thumbnail
 */
public class GridThumbnailHolder {

    public DynamicHeightImageView thumbnail;

    public float heightRatio;

    public View itemView;

    public int position;

    public GridThumbnailHolder() {

    }

    public void bindBitmap(final Bitmap bitmap, final int position) {
        // Bitmaps for any other position are ignored, so a load requested before setPosition moved
        // this holder on cannot overwrite the current page.
        if (this.position == position) {
            thumbnail.setHeightRatio(heightRatio);
            thumbnail.setImageBitmap(bitmap);
        }
    }

    public View getItemView() {
        return itemView;
    }

    public void bindView(View itemView) {
        this.itemView = itemView;
        thumbnail = itemView.findViewById(ResourceIds.Ids.gridThumbnail);
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
