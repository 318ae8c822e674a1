/*
 * Holds an upload endpoint paired with a FileRef account.
 */
package app.upload;

import adobe.photo.error.FileRef;
import app.ui.widget.ResultException;

public class AssetAccountInfo {
    public ResultException endPoint;
    public FileRef account;
}
