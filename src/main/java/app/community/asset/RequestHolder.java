/*
 * Mutable holder bound to one AvatarFetcher; it starts with loaded false and no user or result,
 * and its public fields are set from outside.
 */
package app.community.asset;

import app.dcx.manifest.DriveItem;
import app.ui.widget.ResultException;

public class RequestHolder {

    public final AvatarFetcher avatarFetcher;
    public DriveItem user;
    public boolean loaded;
    public ResultException result;

    public RequestHolder(AvatarFetcher avatarFetcher) {
        this.avatarFetcher = avatarFetcher;
        loaded = false;
        user = null;
        result = null;
    }

}
