package e.e.cropper.adjust;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * EdgePairAdjuster for adjusting how the crop window behaves when the user
 * moves an edge with a fixed width. If the user adjusts the width, the
 * height must be updated to match the aspect ratio.
 *
 */
@Deprecated
public class WidthAspectAdjuster extends EdgePairAdjuster {

  private Edge edge;

  public WidthAspectAdjuster (Edge edge) {
    super(edge, null);
    this.edge = edge;
  }

    @Override
    public void updateCoordinates(float x,
                                            float y,
                                            float targetAspectRatio,
                                            Rect imageRect,
                                            float snapRadius) {
        edge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        // Calculate how much the width must change to fit the aspect ratio.
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        
        float width = right - left;
        
        float newWidth = AspectRatioUtil.calculateWidth(top, bottom, targetAspectRatio);
        float deltaWidth = (newWidth - width) / 2;
        
        // Adjust the Left and Right edges to fit the aspect ratio.
        Edge.LEFT.setCoordinate(left - deltaWidth);
        Edge.RIGHT.setCoordinate(right + deltaWidth);
        
        // If Left or Right was moved out of bounds.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
          // Snap only if the resulting rectangle stays within the image.
          if (!edge.isNewRectangleOutOfBounds(Edge.LEFT, imageRect,
                  targetAspectRatio)) {
            float offset = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(-offset);
            edge.adjustCoordinate(targetAspectRatio);
          }
        }
        if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
          // Snap only if the resulting rectangle stays within the image.
          if (edge.isNewRectangleOutOfBounds(Edge.RIGHT, imageRect,
                  targetAspectRatio)) {
            return;
          }
          float offset = Edge.RIGHT.snapToRect(imageRect);
          Edge.LEFT.offset(-offset);
          edge.adjustCoordinate(targetAspectRatio);
        }
    }
    
}
