package adobe.photo.error;

import app.storage.model.IdValidator;

/**
 * A file asset in cloud storage.
 */
public class AssetFile extends IdValidator {

    public String getName() {
        return name;
    }
}
