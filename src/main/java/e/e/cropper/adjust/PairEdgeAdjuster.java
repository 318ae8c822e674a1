/*
 * Moves two edges that meet at a corner while keeping the crop window at the target aspect ratio.
 * getEdgePairForRatio compares the ratio at the touch point with the target to choose which edge
 * leads. The other edge then follows the leading edge to restore the ratio.
 */
package e.e.cropper.adjust;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.edge.EdgePair;

/**
 * EdgePairAdjuster for adjusting how the crop window behaves when the user
 * moves a pair of corner edges (e.g. Top+Left, or Bottom+Right).
 *
 */
@Deprecated
public class PairEdgeAdjuster extends EdgePairAdjuster {

    /**
     * edge1 should be TOP or BOTTOM and edge2 LEFT or RIGHT, because the base class only compares
     * the first edge with the vertical edges and the second edge with the horizontal ones when it
     * computes the ratio at the touch point.
     */
    public PairEdgeAdjuster(Edge edge1, Edge edge2) {
        super(edge1, edge2);
    }

    @Override
    public void updateCoordinates(float x,
                                     float y,
                                     float targetAspectRatio,
                                     Rect imageRect,
                                     float snapRadius) {

        EdgePair edgePair = getEdgePairForRatio(x, y, targetAspectRatio);
        Edge primary = edgePair.primary;
        Edge secondary = edgePair.secondary;

        // Only the leading edge tracks the touch point and snaps to the image. The following edge
        // is recomputed from the target ratio.
        primary.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        secondary.adjustCoordinate(targetAspectRatio);
        // If the following edge ends up past the margin, it is snapped to the image and the
        // leading edge is recomputed, so the ratio still holds.
        if (secondary.isOutsideMargin(imageRect, snapRadius)) {
            secondary.snapToRect(imageRect);
            primary.adjustCoordinate(targetAspectRatio);
        }
    }
}
