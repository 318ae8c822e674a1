/*
 * Adds the same pixel spacing, read once from a dimension resource, on all four sides of every
 * item.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.callback.res.ResourceIds;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(ResourceIds.DimenRes.itemSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent items end up twice the spacing apart, since each contributes its own margin.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
