/*
 * Groups the string constants that name fields of storage JSON, so every caller uses one spelling
 * for each key.
 */
package app.storage.model;

public class StorageKeys {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DCX_NAME = "dcx_name";
    public static final String TYPE = "type";
    public static final String CREATED = "created";
    public static final String MODIFIED = "modified";
    public static final String ETAG = "etag";
    public static final String PRIMARY = "primary";
    public static final String SIZE = "size";
    /**
     * PAGE and VERSION match the literals that QueryParams writes into its matrix parameters.
     */
    public static final String PAGE = "page";
    public static final String ORDINAL = "ordinal";
    /**
     * Unlike the plain field keys, this value is a namespace URI.
     */
    public static final String PATH_NAMESPACE = "http://ns.adobe.com/ccapi/path";
    public static final String COLLABORATION = "collaboration";
    public static final String COLLABORATION_ROLE = "collaboration_role";
    public static final String ROLE_VIEWER = "VIEWER";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String CHILDREN = "children";
    public static final String TOTAL_CHILDREN = "total_children";
    /**
     * LINKS, HREF and TEMPLATED follow the HAL link layout, in which each link under "_links"
     * holds an "href" and, if templated, a "templated" flag.
     */
    public static final String LINKS = "_links";
    public static final String HREF = "href";
    public static final String TEMPLATED = "templated";
    public static final String RENDITION = "rendition";
    public static final String METADATA = "metadata";
    public static final String MD5 = "md5";
    public static final String VERSION = "version";
    public static final String INCOMING = "incoming";
    public static final String OUTGOING = "outgoing";
}
