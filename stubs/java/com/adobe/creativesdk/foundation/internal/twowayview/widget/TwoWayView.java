// Stand-in of the TwoWayView library's view that the SDK embeds (not served): a RecyclerView that
// its layouts name.
package com.adobe.creativesdk.foundation.internal.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
