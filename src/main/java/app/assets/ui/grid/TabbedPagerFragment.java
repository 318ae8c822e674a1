package app.assets.ui.grid;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.adobe.creativesdk.foundation.internal.customviews.CustomFontTabLayout;

/**
 * Fragment whose shared tab layout can be shown or hidden.
 */
public class TabbedPagerFragment extends Fragment {
    /**
     * Static, so every instance shares one tab layout; setTabsVisible does nothing while it is
     * null.
     */
    public static CustomFontTabLayout tabLayout;

    public void setTabsVisible(boolean menuVisible) {
        if (tabLayout != null) {
            tabLayout.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
