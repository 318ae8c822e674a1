/*
 * Wraps one grid item's view and shows a page image in it. setRoot must come before init, which
 * looks up the image view, and setMetrics must come before any show call, because sizing compares
 * the image with the display. Each show call ignores images whose position differs from
 * pageNumber, which keeps recycled items from showing another page.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sdk.callback.res.ResourceIds;

public class PageImageHolder {
	public int pageNumber;
	public View root;
	public View imageView;
	public Context context;
	public DisplayMetrics metrics;

	public View findViewById(int id) {
		return root.findViewById(id);
	}

	public PageImageHolder() {}

	public void init(Context context) {
		// Looks up the image view through root, then uses center-crop on API 18 and later and
		// fit-center below that.
		imageView = findViewById(ResourceIds.Ids.page_image);
		((ImageView)imageView).setScaleType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		this.context = context;
	}

	public void hideImage() {
		// Transparent rather than gone, so the item keeps its layout size while the next page
		// loads.
		imageView.setAlpha(0.0f);
	}

	public View getRoot() {
		return root;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setMetrics(DisplayMetrics metrics) {
		this.metrics = metrics;
	}

	public void setRoot(View root) {
		this.root = root;
	}

	public void showBitmap(Bitmap bitmap, int position) {
		if (pageNumber != position) return;

		RelativeLayout.LayoutParams lp;
		// Images at least display-sized in both dimensions keep their natural size, and anything
		// smaller fills the item. Example: on a 1080x1920 display, an 800x1000 bitmap gets
		// MATCH_PARENT and is scaled by the scale type.
		if (bitmap.getWidth() >= metrics.widthPixels && bitmap.getHeight() >= metrics.heightPixels) {
			lp =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}

		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(lp);
		((ImageView)imageView).setImageBitmap(bitmap);
		imageView.setAlpha(1.0f);
	}

	public void showDrawable(BitmapDrawable drawable, int position) {
		if (pageNumber != position) return;

		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();

		RelativeLayout.LayoutParams lp;
		// Same rule using the drawable's intrinsic size; a 2000x3000 drawable on a 1080x1920
		// display wraps its content.
		if (w >= metrics.widthPixels && h >= metrics.heightPixels) {
			lp =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}

		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(lp);
		((ImageView)imageView).setImageDrawable(drawable);
		imageView.setAlpha(1.0f);
	}
}
