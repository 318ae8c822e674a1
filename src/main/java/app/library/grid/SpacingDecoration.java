/*
 * Adds spacing around items in a RecyclerView. The constructor rounds both spacings to even
 * numbers so that each item takes an exact half on every side. getItemOffsets applies those halves
 * and gives a larger top offset to the first item and, while a highlight is active, to the first
 * highlightCount positions. highlightFirst and clearHighlight switch that state on and off, and
 * the change takes effect on the next layout pass.
 */
package app.library.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean highlighted = false;
    private int highlightCount = 0;
    public int horizontalSpacing;
    public int verticalSpacing;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        // Odd spacings are rounded up to the next even value.
        if ((verticalSpacing & 1) != 0) {
            ++verticalSpacing;
        }
        if ((horizontalSpacing & 1) != 0) {
            ++horizontalSpacing;
        }
        // For example, 7 becomes 8, so each side later gets 4.
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    public void highlightFirst(int count) {
        highlighted = true;
        highlightCount = count;
    }

    public void clearHighlight() {
        // Leaves highlightCount unchanged; the next highlightFirst call replaces it.
        highlighted = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        // With horizontalSpacing 8, left and right each get 4, so neighboring items end up 8
        // apart.
        int halfHorizontal = horizontalSpacing / 2;
        outRect.right = halfHorizontal;
        outRect.left = halfHorizontal;
        int halfVertical = verticalSpacing / 2;
        outRect.bottom = halfVertical;
        outRect.top = halfVertical;
        boolean isHiglighted = highlighted && (position < highlightCount);
        // The top offset uses the full horizontal spacing. With horizontal 8 and vertical 6, such
        // an item's top is 8 instead of 3.
        if (position == 0 || isHiglighted) {
            outRect.top = horizontalSpacing;
        }
    }

    /**
     * Lets a caller supply a Spacing value for each adapter position.
     */
    public interface PositionProvider {
        Spacing spacingAt(int position);
    }

    /**
     * Plain holder for a top and a bottom spacing value.
     */
    public static class Spacing {
        private int bottom;
        private int top;

        public int getBottom() {
            return bottom;
        }

        public int getTop() {
            return top;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }
}
