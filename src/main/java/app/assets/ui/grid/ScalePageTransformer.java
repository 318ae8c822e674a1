/*
 * Shrinks and fades pager pages as they move away from the centre, and hides pages more than one
 * page away.
 */
package app.assets.ui.grid;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85F;
    private static final float ALPHA_BASE = 0.5F;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position >= -1F && position <= 1F) {
            // Example: position 0.1 gives scale 0.9; position 0.5 is clamped to 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1f - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The page is shifted back toward centre by its horizontal margin minus half its
            // vertical margin.
            if (position < 0) {
                ViewCompat.setTranslationX(page, (horzMargin - vertMargin / 2));
            } else {
                ViewCompat.setTranslationX(page, (-horzMargin + vertMargin / 2));
            }
            ViewCompat.setScaleX(page, scaleFactor);
            ViewCompat.setScaleY(page, scaleFactor);
            // Alpha maps scale 0.85..1 onto 0.5..1. For example, a scale of 0.9 gives 0.5 + (0.05
            // / 0.15) × 0.5 ≈ 0.67.
            ViewCompat.setAlpha(page, ALPHA_BASE + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - ALPHA_BASE));
        } else {
            ViewCompat.setAlpha(page, 0F);
        }
    }
}
