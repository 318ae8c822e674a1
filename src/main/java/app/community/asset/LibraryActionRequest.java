/*
 * Passes all four constructor arguments unchanged to LibraryActionBase and overrides setTarget so
 * that a null result also resets the inherited hasResult flag.
 */
package app.community.asset;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.ui.widget.ResultException;

public class LibraryActionRequest extends LibraryActionBase {
    public LibraryActionRequest(final String category, final CompositeDocument document,
            final LibraryElement element, final String libraryActionName) {
        super(category, document, element, libraryActionName);
    }

    @Override
    public void setTarget(final ResultException result) {
        // a missing result clears the flag before the base class handles it
        if (result == null) {
            hasResult = false;
        }
        // The base call runs even for null, so the base class sees the flag already false.
        super.setTarget(result);
    }
}
