/*
 * Wraps one JSON object describing an archive item and reads its fields on demand, so the item's
 * data always reflects the current contents of `json`. Most getters use org.json opt methods with
 * defaults, so missing keys yield null, 0 or -1 rather than exceptions. The owning container is
 * held only weakly. `isAttached` and `getParent` therefore depend on that container still being
 * reachable. `toContext` deep-copies the JSON into a separate ArchiveItem.
 */
package app.dcx.manifest;

import app.photo.request.cache.JsonUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

/**
 * An item of an archive container, backed by a JSON object.
 */
public class DriveItem {
  /**
   * Weak so the item does not keep its container alive; once collected, `getParent` returns null
   * and `isAttached` returns false.
   */
  public WeakReference<ArchiveContainer> parentRef;

  public String parentId;
  public String accountId;
  public JSONObject json;

  public DriveItem(JSONObject json, ArchiveContainer parent, String parentId, String accountId) {
    this.json = json;
    this.parentRef = new WeakReference<>(parent);
    this.parentId = parentId;
    this.accountId = accountId;
  }

  public DriveItem() {

  }

  public static DriveItem of(JSONObject json, ArchiveContainer parent, String parentId, String accountId) {
    return new DriveItem(json, parent, parentId, accountId);
  }

  /**
   * True only when a parent was given, has not been collected, and its `containsItem` still
   * reports this item.
   */
  public boolean isAttached() {
    if (parentRef == null) {
      return false;
    }
    final ArchiveContainer parent = parentRef.get();
    return parent != null && parent.containsItem(this);
  }
  /**
   * Joins `parentId` with the "path" field through FileUtils.join; the path part is null when the
   * JSON has no "path".
   */
  public String getFullPath() {
    return FileUtils.join(parentId, getPath());
  }

  public String getId() {
    return json.optString("id");
  }

  /**
   * Copies every top-level key into a new list, then drops the container's reserved keys, leaving
   * only custom properties.
   */
  public List<String> getPropertyNames() {
    final List<String> keys = new ArrayList<String>();
    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
      keys.add(it.next());
    }

    keys.removeAll(ArchiveContainer.getReservedKeys());
    return keys;
  }

  public final JSONObject getJson() {
    return json;
  }

  public String getEtag() {
    return json.optString("etag", null);
  }

  public int getHeight() {
    return json.optInt("height");
  }

  /**
   * Gives -1, not 0 as `getHeight` and `getWidth` do, when "length" is absent or not numeric.
   */
  public long getLength() {
    return json.optLong("length", -1);
  }

  public final JSONObject getLinks() {
    return json.optJSONObject("_links");
  }

  public ArchiveContainer getParent() {
    return parentRef != null ? parentRef.get() : null;
  }

  public String getMd5() {
    return json.optString("md5", null);
  }

  /**
   * The deep copy keeps edits on the returned ArchiveItem from reaching this item's JSON; the
   * parent is resolved at call time and may be null.
   */
  public ArchiveItem toContext() {
    return new ArchiveItem(JsonUtils.deepCopyObject(json), getParent(), parentId, accountId);
  }

  public String getName() {
    return json.optString("name", null);
  }

  public String getAccountId() {
    return accountId;
  }

  public String getParentId() {
    return parentId;
  }

  public String getPath() {
    return json.optString("path", null);
  }

  public String getRel() {
    return json.optString("rel", null);
  }

  public String getState() {
    return json.optString("state", null);
  }

  public String getType() {
    return json.optString("type", null);
  }

  public final Object getProperty(String key) {
    return json.opt(key);
  }

  public String getVersion() {
    return json.optString("version", null);
  }

  public int getWidth() {
    return json.optInt("width");
  }
}
