/*
 * Holds an upload endpoint paired with a CompositeDocument brand.
 */
package app.upload;

import adobe.photo.error.CompositeDocument;
import app.ui.widget.ResultException;

public class AssetBrandInfo {
    public ResultException endPoint;
    public CompositeDocument brand;
}
