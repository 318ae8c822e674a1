package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void theMergedPiecesKeepTheirValues() {
        // declared in two pieces with two values: the first piece's value stands
        assertEquals(55, ResourceIds.AttrIds4.attrA2);
        // set in a static block of one piece, declared nowhere before the merge
        assertEquals(50, ResourceIds.StyleableIds.styleable87Index50);
        // literal ids of the pieces
        assertEquals(0x7f160005, ResourceIds.DimenIds.firstId);
        assertEquals(2130969838, ResourceIds.AttrIds2.ID_7F0404EE);
    }
}
