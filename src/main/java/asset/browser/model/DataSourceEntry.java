/*
 * Extends AssetSource with public display fields for one listed entry: name, URI, dates and a
 * selection flag. Two entries count as equal when their names match.
 */
package asset.browser.model;

import app.dcx.cloud.Account;
import adobe.photo.error.AssetDataSource;

import java.net.URI;
import java.util.Date;

public class DataSourceEntry extends AssetSource {
    public boolean selected;
    public URI uri;
    public Date modifiedDate;
    public Date createdDate;
    public String name;

    /**
     * Passes a null source type and a null account to AssetSource.
     */
    public DataSourceEntry() {

        super(null, null);
    }

    public DataSourceEntry(AssetDataSource source, Account account) {
        super(source, account);
    }

    /**
     * Equality rests on name alone, so two entries with different URIs or dates but the same name
     * are equal. Any object that is not a DataSourceEntry is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DataSourceEntry) {
            DataSourceEntry entry = (DataSourceEntry) o;
            return name.equals(entry.name);
        }
        return false;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
