package e.e.cropper.adjust;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;

/**
 * EdgePairAdjuster for adjusting how the crop window behaves when the user
 * moves the center of a rectangle.
 *
 */
@Deprecated
public class CenterEdgeAdjuster extends EdgePairAdjuster {

    public CenterEdgeAdjuster() {
        super(null, null);
    }

    @Override
    public void updateCoordinates(float x,
                                     float y,
                                     float targetAspectRatio,
                                     Rect imageRect,
                                     float snapRadius) {
        moveEdges(x, y, imageRect, snapRadius);
    }

    @Override
    public void moveEdges(float x, float y, Rect imageRect, float snapRadius) {
        // Calculate how far the center of the rectangle is from the given x-y
        // coordinate.

        float l = Edge.LEFT.getCoordinate();
        float t = Edge.TOP.getCoordinate();
        float r = Edge.RIGHT.getCoordinate();
        float b = Edge.BOTTOM.getCoordinate();
        float offsetX = x - (l + r) / 2;
        float offsetY = y - (t + b) / 2;

        // Adjust the crop window coordinates.
        Edge.LEFT.offset(offsetX);
        Edge.TOP.offset(offsetY);
        Edge.RIGHT.offset(offsetX);
        Edge.BOTTOM.offset(offsetY);

        // Check if Left or Right was moved out of bounds.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
            float offset = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(offset);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            float offset = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(offset);
        }

        // Check if Top or Bottom was moved out of bounds.
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            float offset = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(offset);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            float offset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(offset);
        }
    }
}
