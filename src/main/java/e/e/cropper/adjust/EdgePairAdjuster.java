package e.e.cropper.adjust;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.edge.EdgePair;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * Abstract class for adjusting how the crop window behaves when the user
 * drags a pair of edges. This should be extended to handle all cases of
 * directly-manipulated edges, moved edges, or the center.
 *
 */
@Deprecated
public abstract class EdgePairAdjuster {

    private static final float ONE = 1f;

    private EdgePair edgePair;

    private Edge firstEdge;
    private Edge secondEdge;

    public EdgePairAdjuster(Edge edge1, Edge edge2) {
        this.firstEdge = edge1;
        this.secondEdge = edge2;
        this.edgePair = new EdgePair(edge1, edge2);
    }

    /**
     * Update the crop window edges based on the given movement coordinates.
     *
     * @param x            the x-coordinate of the move
     * @param y            the y-coordinate of the move
     * @param targetAspectRatio
     *                     the aspect ratio the crop window should keep
     * @param imageRect    the bounding rectangle of the Bitmap within the
     *                     CropImageView
     * @param snapRadius   the distance within which an edge snaps to the
     *                     image bounds
     */
    public abstract void updateCoordinates(float x,
                                     float y,
                                     float targetAspectRatio,
                                     Rect imageRect,
                                     float snapRadius);

    public void moveEdges(float x, float y, Rect imageRect, float snapRadius) {
        EdgePair edgePair = getEdgePair();
        Edge primary = edgePair.primary;
        Edge secondary = edgePair.secondary;
        if (primary != null) {
            primary.adjustCoordinate(x, y, imageRect, snapRadius, ONE);
        }
        if (secondary != null) {
            secondary.adjustCoordinate(x, y, imageRect, snapRadius, ONE);
        }
    }

    private float computeAspectRatio(float x, float y) {
        final float left = (secondEdge == Edge.LEFT) ? x : Edge.LEFT
                .getCoordinate();
        final float top = (firstEdge == Edge.TOP) ? y : Edge.TOP
                .getCoordinate();
        final float right = (secondEdge == Edge.RIGHT) ? x : Edge.RIGHT
                .getCoordinate();
        final float bottom = (firstEdge == Edge.BOTTOM) ? y : Edge.BOTTOM
                .getCoordinate();

        return AspectRatioUtil.calculateAspectRatio(left, top, right,
                bottom);
    }

    public EdgePair getEdgePair() {
        return edgePair;
    }

    /**
     * Returns the pair of edges, choosing the primary and secondary edge by
     * comparing the aspect ratio at the touch point with the target aspect
     * ratio.
     */
    public EdgePair getEdgePairForRatio(float x, float y, float targetAspectRatio) {
        final float aspectRatio = computeAspectRatio(x, y);

        if (aspectRatio > targetAspectRatio) {
            this.edgePair.primary = secondEdge;
            this.edgePair.secondary = firstEdge;
        } else {
            this.edgePair.primary = firstEdge;
            this.edgePair.secondary = secondEdge;
        }
        return this.edgePair;
    }

}
