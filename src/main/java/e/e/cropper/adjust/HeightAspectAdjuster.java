package e.e.cropper.adjust;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * EdgePairAdjuster for adjusting how the crop window behaves when the user
 * moves an edge with a fixed height. If the user adjusts the height, the width
 * must be updated to match the aspect ratio.
 *
 */
@Deprecated
public class HeightAspectAdjuster extends EdgePairAdjuster {

  private Edge edge;

  public HeightAspectAdjuster (Edge edge) {
    super (null, edge);
    this.edge = edge;
  }

    @Override
    public void updateCoordinates(float x,
                                            float y,
                                            float targetAspectRatio,
                                            Rect imageRect,
                                            float snapRadius) {
        edge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);

        // Calculate how much the height must change to fit the aspect ratio.
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        float newHeight = AspectRatioUtil.calculateHeight(left, right, targetAspectRatio);
        float deltaHeight = (newHeight - (bottom - top)) / 2;

        // Adjust the Top and Bottom edges to fit the aspect ratio.
        Edge.TOP.setCoordinate(top - deltaHeight);
        Edge.BOTTOM.setCoordinate(bottom + deltaHeight);

        // If Top or Bottom was moved out of bounds.
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            // Snap only if the resulting rectangle stays within the image.
            if (!edge.isNewRectangleOutOfBounds(Edge.TOP, imageRect,
                    targetAspectRatio)) {
              float offset = Edge.TOP.snapToRect(imageRect);
              Edge.BOTTOM.offset(-offset);
              edge.adjustCoordinate(targetAspectRatio);
            }
        }

        if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
          // Snap only if the resulting rectangle stays within the image.
            
            if (edge.isNewRectangleOutOfBounds(Edge.BOTTOM, imageRect,
                    targetAspectRatio)) {
              return;
            }

            float offset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(-offset);
            edge.adjustCoordinate(targetAspectRatio);
        }
    }
    
}
