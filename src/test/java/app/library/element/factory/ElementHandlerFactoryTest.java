/*
 * Checks that ElementHandlerFactory gives a handler and a descriptor for every ElementKind value,
 * and that the descriptors list the expected media types. A color has one media type, while a
 * shape has none in the plain list and one in the SVG list.
 */
package app.library.element.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.library.element.core.ElementDescriptor;
import app.library.element.core.ElementKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElementHandlerFactoryTest {

    @Test
    public void everyKindHasAHandlerAndADescriptorOfItsMediaTypes() {
        for (ElementKind kind : ElementKind.values()) {
            // The kind's name is the assertion message, so a failure names the kind that lacks a
            // handler or descriptor.
            assertNotNull(kind.name(), ElementHandlerFactory.createHandler(kind));
            assertNotNull(kind.name(), ElementHandlerFactory.createDescriptor(kind));
        }
        assertArrayEquals(new String[]{"application/vnd.adobe.element.color+dcx"},
                ElementHandlerFactory.createDescriptor(ElementKind.kColor).getMimeTypes());
        // a shape is kept as SVG only
        ElementDescriptor shape = ElementHandlerFactory.createDescriptor(ElementKind.kShape);
        assertEquals(0, shape.getMimeTypes().length);
        assertArrayEquals(new String[]{"image/vnd.adobe.shape+svg"}, shape.getSvgMimeTypes());
    }
}
