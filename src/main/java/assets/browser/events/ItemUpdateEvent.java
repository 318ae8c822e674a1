/*
 * Describes an updated item as a mutable bean that holds name, URL, path and type strings plus a
 * composite document. Each setter stores its argument unchanged and each getter returns it, so any
 * field left unset reads as null.
 */
package assets.browser.events;

import adobe.photo.error.CompositeDocument;

/**
 * Updated Item -
 *
 */
public class ItemUpdateEvent extends BaseEvent {
    private String name; // filename
    private String url;
    private String path;
    /**
     * The only non-string field. It is typed as a composite document, unlike the Asset held by
     * BrowserEvents.ItemEvent.
     */
    private CompositeDocument data;
    private String type;

    /**
     * Item getter and setter methods
     *
     */
    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPath() {
        return this.path;
    }

    public CompositeDocument getData() {
        return this.data;
    }

    public String getType() { return this.type; }

    public void setName(final String name) {
        this.name = name;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setData(CompositeDocument _data) {
        this.data = _data;
    }

    public void setType(String _type) {
        this.type = _type;
    }
}
