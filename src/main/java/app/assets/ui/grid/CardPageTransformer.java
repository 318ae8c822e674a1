/*
 * Depth-style ViewPager transform in which the current and left pages stay untouched while the
 * next page fades in. Pages beyond one page away are hidden with alpha 0.
 */
package app.assets.ui.grid;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/** Page transformer that fades, shifts and scales the page on the right side. */
public class CardPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();

		if (position < -1.0f) { // [-Infinity,-1)
			ViewCompat.setAlpha(view, 0.0f);
		} else if (position <= 0.0f) { // [-1,0]
			// Resets every property, because a view may still carry values set while it was on the
			// right side.
			ViewCompat.setAlpha(view, 1.0f);
			ViewCompat.setTranslationX(view, 0.0f);
			ViewCompat.setScaleX(view, 1.0f);
			ViewCompat.setScaleY(view, 1.0f);
		} else if (position <= 1.0f) { // (0,1]
			ViewCompat.setAlpha(view, 1 - position);
			// Cancels the pager's own horizontal offset, so the incoming page stays behind the
			// current one instead of sliding in.
			ViewCompat.setTranslationX(view, pageWidth * (-position));
			// Grows linearly from 0.75 to 1. At position 0.5 the scale is 0.75 + 0.25 * 0.5 =
			// 0.875 and the alpha is 0.5.
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			ViewCompat.setScaleX(view, scaleFactor);
			ViewCompat.setScaleY(view, scaleFactor);
		} else { // (1,+Infinity]
			ViewCompat.setAlpha(view, 0.0f);
		}
	}

}
