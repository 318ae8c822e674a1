package app.storage.session;

import java.net.URI;

/**
 * information about next chunk of data if any remaining
 */
public class PageInfo {
	/**
	 * Plain holder: fields are not checked and default to zero or null.
	 */
	public int page;
	public int totalPages;
	public int pageSize;
	public String title;
	public URI uri;
}
