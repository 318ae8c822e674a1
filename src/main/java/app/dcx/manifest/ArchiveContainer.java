package app.dcx.manifest;

import app.upload.UploadEndPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A composite's manifest: the items it lists.
 */
public class ArchiveContainer implements UploadEndPoint<ArchiveContainer> {

    protected String name;

    private static final List<String> RESERVED_KEYS = Arrays.asList("children", "components", "_links");

    protected final List<DriveItem> items = new ArrayList<>();

    public static List<String> getReservedKeys() {
        return RESERVED_KEYS;
    }

    /** The byte length a node records, or -1. */
    public long getSize(ManifestNode node) {
        return node.getJson().optLong("length", -1);
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(ArchiveContainer other) {
        return other == this;
    }

    public boolean containsItem(DriveItem item) {
        return items.contains(item);
    }
}
