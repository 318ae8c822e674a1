/*
 * Keeps request parameters in a map and renders them as a matrix-parameter string. The page, size
 * and version setters write both a field and a map entry. Only map entries appear in the output,
 * so the cursor field is never rendered.
 */
package app.storage.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Query parameters of a storage request, rendered as matrix parameters.
 */

public class QueryParams {
	private int page;
	private int size;
	private final String pageKey = "page";
	private final String sizeKey = "size";
	private final String versionKey = "version";
	private String cursor;
	private String version;
	private Map<String, String> params;

	public QueryParams() {
		params = new HashMap<>();
	}

	private void putParam(String key, String value) {
		params.put(key, value);
	}

	public String toMatrixParams() {
		String paramsString = "";
		Set<Entry<String, String>> entries = params.entrySet();
		for (Entry<String, String> entry : entries) {
			// Each entry adds ";key=value", so page 2 and size 20 give ";page=2;size=20" or the
			// reverse, since HashMap order is not fixed. With no entries the result is the empty
			// string.
			paramsString += ";" + entry.getKey() + "=" + entry.getValue();
		}
		return paramsString;
	}

	public String getCursor() {
		return cursor;
	}

	public int getPage() {
		return page;
	}

	public String getParam(String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	public int getSize() {
		return size;
	}

	public String getVersion() {
		return version;
	}

	public void setCursor(String cursor) {
		this.cursor = cursor;
	}

	public void setPage(int page) {
		this.page = page;
		this.putParam(pageKey, String.valueOf(page));
	}

	public void setSize(int size) {
		this.size = size;

		// A size of zero or less updates the field but leaves any earlier size entry in the map.
		if (size > 0)
			this.putParam(sizeKey, String.valueOf(size));

	}

	public void setVersion(String version) {
		this.version = version;

		// String.valueOf turns a null version into the text "null".
		this.putParam(versionKey, String.valueOf(version));
	}
}
