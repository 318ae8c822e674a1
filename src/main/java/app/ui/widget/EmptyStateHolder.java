/*
 * Lazily builds and caches an empty-state placeholder for an activity: a full-width RelativeLayout
 * whose height comes from a dimension resource, holding one centred white text view. getViews
 * creates the views on its first call and returns the same instance afterwards. The layout starts
 * hidden, so callers add it to their hierarchy, set the message through the text view and toggle
 * its visibility.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds;

import com.adobe.creativesdk.foundation.internal.utils.CreativeSDKTextView;

public class EmptyStateHolder {

    private Activity activity;
    private EmptyStateViews emptyStateViews;

    public EmptyStateHolder(Activity activity) {
        this.activity = activity;
    }

    public EmptyStateViews getViews() {
        // Repeat calls return the cached pair, so the layout exists once and can be added to only
        // one parent.
        if (emptyStateViews != null){
            return emptyStateViews;
        }

        RelativeLayout layout = new RelativeLayout(activity);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(ResourceIds.DimenRes.empty_state_height));
        layout.setLayoutParams(rlp);
        layout.setGravity(Gravity.CENTER);

        CreativeSDKTextView sampleTextView = new CreativeSDKTextView(activity);

        // A freshly constructed view normally has no layout params, so the first branch runs. The
        // else branch only resets an existing object to wrap content.
        ViewGroup.LayoutParams textLayoutParams = sampleTextView.getLayoutParams();
        if (textLayoutParams == null) {
            textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            textLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        sampleTextView.setLayoutParams(textLayoutParams);
        sampleTextView.setTextColor(Color.WHITE);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time as sp.
        sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(ResourceIds.DimenRes.empty_state_text_size));

        layout.addView(sampleTextView);

        emptyStateViews = new EmptyStateViews();
        emptyStateViews.textView = sampleTextView;
        emptyStateViews.layout = layout;
        // GONE means the layout takes no space until a caller makes it visible.
        emptyStateViews.layout.setVisibility(View.GONE);

        return emptyStateViews;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its holder. Its fields are
     * assigned only by getViews.
     */
    public class EmptyStateViews {
        private View layout;
        private TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public View getLayout() {
            return layout;
        }
    }
}
