/*
 * Checks that dragging the crop window's centre moves all four edges together and keeps the
 * window's 20-by-20 size inside a 100-by-100 image. The edges are shared enum state, so window
 * sets them before the adjuster is called, and each call starts from the edges the previous call
 * left.
 */
package e.e.cropper.adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenterEdgeAdjusterTest {

    private static void window(float left, float top, float right, float bottom) {
        Edge.LEFT.setCoordinate(left);
        Edge.TOP.setCoordinate(top);
        Edge.RIGHT.setCoordinate(right);
        Edge.BOTTOM.setCoordinate(bottom);
    }

    @Test
    public void movingTheCenterKeepsTheWindowSizeAndSnapsItInsideTheImage() {
        Rect image = new Rect(0, 0, 100, 100);
        window(10, 10, 30, 30);

        // The 10..30 window is centred on 20, so a centre of 50,50 moves it to 40..60 on both
        // axes.
        new CenterEdgeAdjuster().updateCoordinates(50, 50, 1f, image, 5);
        assertEquals(40, Edge.LEFT.getCoordinate(), 0.01);
        assertEquals(60, Edge.BOTTOM.getCoordinate(), 0.01);

        // A centre of 2,98 would place the window at -8..12 across and 88..108 down. The asserted
        // edges show it shifted to 0..20 and 80..100, still 20 wide and 20 high.
        new CenterEdgeAdjuster().updateCoordinates(2, 98, 1f, image, 5);
        assertEquals(0, Edge.LEFT.getCoordinate(), 0.01);
        assertEquals(20, Edge.RIGHT.getCoordinate(), 0.01);
        assertEquals(80, Edge.TOP.getCoordinate(), 0.01);
        assertEquals(100, Edge.BOTTOM.getCoordinate(), 0.01);
    }
}
