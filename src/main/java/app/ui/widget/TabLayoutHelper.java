/*
 * Waits for the tab layout's next global layout pass, then detaches its listener so it runs only
 * once. It then walks the tab strip, the TabLayout's first child, to find the widest measured tab.
 */
package app.ui.widget;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutHelper {
    public static void equalizeTabWidths(final TabLayout tabLayout) {
        final ViewTreeObserver viewTreeObserver = tabLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // removeGlobalOnLayoutListener is the older name for the same removal, used
                    // below API 16.
                    tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Measured widths are valid only after layout, so the scan runs inside the
                // listener.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int maxWidth = 0;
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);

                    if (tabView.getMeasuredWidth() > maxWidth)
                        maxWidth = tabView.getMeasuredWidth();
                }
            }
        });
    }
}
