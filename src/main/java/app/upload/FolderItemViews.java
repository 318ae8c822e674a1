/*
 * Provides two UploadProgressView variants that use different layout ids for a standard grid and a
 * dynamic grid. Each overrides getContainer to look up its own RelativeLayout from the root view.
 * The standard item also changes bottom alignment on older platform versions. The dynamic item
 * swaps in a fixed-size image view before registering with the layout.
 */
package app.upload;

import android.os.Build;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.assets.ui.grid.ConnectivityUtils;
import app.sdk.callback.res.ResourceIds;
import com.adobe.creativesdk.foundation.internal.grid.utils.DynamicHeightImageView;

/**
 * Classes used to cope with the different View hierarchies between the Standard
 * and Dynamic Grid options.
 */
public class FolderItemViews {
    public static class StandardFolderItem extends UploadProgressView {
        @Override
        public void alignToBottom(RelativeLayout.LayoutParams params) {
            // API level 18 and above keep the superclass alignment; level 17 and below align to
            // the bottom of the standard folder's bottom view instead.
            if (Build.VERSION.SDK_INT > 17) {
                super.alignToBottom(params);
            } else {
                params.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.Ids.standard_folder_bottom);
            }
        }

        /**
         * @return the container view of this item.
         */
        @Override
        public RelativeLayout getContainer() {
            return (RelativeLayout)getRootView().findViewById(ResourceIds.Ids.standard_folder_container);
        }
    }

    /**
     * Item view for the Dynamic Grid, with a fixed-size image.
     */
    public static class DynamicHeightFolderItem extends UploadProgressView {
        @Override
        public RelativeLayout getContainer() {
            return (RelativeLayout)getRootView().findViewById(ResourceIds.Ids.dynamic_folder_container);
        }

        @Override
        public void findViews() {
            titleView = (TextView) findView(ResourceIds.Ids.dynamic_folder_title);
            imageView = (ImageView) findView(ResourceIds.Ids.dynamic_folder_image);
            cancelButton = (ImageButton) findView(ResourceIds.Ids.dynamic_folder_cancel);
            LinearLayout container = (LinearLayout)getRootView().findViewById(ResourceIds.Ids.dynamic_folder_layout);
            // The inflated image view is removed before a DynamicHeightImageView is inserted at
            // child index 1, and imageView is then repointed so later code uses the new view.
            container.removeView(imageView);
            ImageView iview = new DynamicHeightImageView(getRootView().getContext());
            iview.setScaleType(ImageView.ScaleType.CENTER);

            // A 44 dp square converted to pixels; with the CENTER scale type the image is centered
            // without scaling.
            int size = ConnectivityUtils.dpToPx(44);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            iview.setLayoutParams(params);
            container.addView(iview, 1);
            imageView = iview;
            // addToLayout runs last, after titleView, imageView and cancelButton all refer to the
            // final views.
            setBaseScale(1.0F);
            addToLayout();  // UploadProgressView.addToLayout
        }
    }
}
