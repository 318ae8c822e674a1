package search.item;

import app.cloud.asset.util.a_2;
import app.cloud.asset.util.d_2;
import adobe.photo.error.r0;
import adobe.photo.error.s0;
import search.type.SearchResultType;

import java.net.URI;

/**
 * The constructor casts the r0 to s0, so the package must be both. Its type comes from that
 * package.
 */
public class PsdGroupItem extends SearchItem {
    public PsdGroupItem(r0 assetPackage) {
        super(assetPackage, a_2.a(d_2.b((s0) assetPackage)));
    }

    /**
     * Builds nothing from JSON, so loadInto always hands null to the callback.
     */
    @Override
    public Object resolveObject(String str, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return ((s0) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return null;
    }
}
