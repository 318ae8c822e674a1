/*
 * Holds an upload endpoint paired with its MediaAsset info.
 */
package app.upload;

import adobe.photo.error.MediaAsset;
import app.ui.widget.ResultException;

public class AssetRequestInfo {
    public ResultException endPoint;
    public MediaAsset info;
}
