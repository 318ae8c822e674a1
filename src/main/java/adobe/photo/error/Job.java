package adobe.photo.error;

import app.dcx.cloud.Account;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A photo of a catalog (also the output of an import job): its name, dates, size, links
 * (attributes, e.g. its renditions) and the album or catalog it belongs to.
 */
public class Job extends LibraryAsset {

    protected String id;
    protected String name;
    protected String title;
    protected Date createdDate;
    protected Date modifiedDate;
    protected long size;
    protected JSONObject metadata;
    protected Account owner;
    protected String baseUrl;
    protected Object parent;
    protected final Map<String, Attribute> attributes = new HashMap<>();
    private String outputPath;

    public String getOutputPath() {
        return outputPath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /** The href of the photo itself (its "self" link) on the service. */
    public String getUriString() {
        Attribute self = attributes.get("self");
        return self == null ? null : (baseUrl == null ? self.getHref() : URI.create(baseUrl).resolve(self.getHref()).toString());
    }

    public String getBaseUriString() {
        return baseUrl;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    /** The album or catalog of the photo. */
    public Object getParent() {
        return parent;
    }

    public long getSize() {
        return size;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public Account getOwner() {
        return owner;
    }

    public Map<String, Attribute> getAttributes() {
        return attributes;
    }
}
