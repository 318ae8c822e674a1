package adobe.photo.error;

import java.io.Serializable;

/**
 * A named link of a photo asset (a rendition or the master), by its href.
 */
public class Attribute implements Serializable {
    private static final long serialVersionUID = 1;

    private final String name;
    private final String href;

    public Attribute(String name, String href) {
        this.name = name;
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public String getHref() {
        return href;
    }
}
