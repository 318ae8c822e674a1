/*
 * Gathers the string constants used as JSON keys, role names, namespace identifiers and a MIME
 * type when manifests are serialized and parsed; the class has no state or methods, so other code
 * reads these static final values directly.
 */
package app.dcx.manifest;

/**
 * Manifest keys used for JSON serialization and parsing.
 */
public class ManifestKeys
{
    public static final String COLLABORATION =                  "collaboration";
    public static final String COLLABORATION_ROLE =             "collaboration_role";
    /**
     * Key spellings mix styles (camel case here, underscores in COLLABORATION_ROLE, hyphens in
     * MANIFEST_FORMAT_VERSION), so each must be matched exactly as written.
     */
    public static final String READ_ONLY =                      "readOnly";
    public static final String MANIFEST =                       "manifest";
    public static final String MANIFEST_SAVE_ID =               "manifestSaveId";
    /**
     * The '#' is part of the key string itself, as in COPY_ON_WRITE_STORAGE_IDS, so lookups must
     * pass the whole string unchanged.
     */
    public static final String COMPONENT_S2S_COPY_SRC_HREF =    "componentS2SCopy#srcHref";
    public static final String PRIVATE =                        "private";
    public static final String SHARED_BY_USER =                 "sharedByUser";
    public static final String SHARED_WITH_USER =               "sharedWithUser";
    public static final String OWNER =                          "owner";
    public static final String EDITOR =                         "editor";
    public static final String VIEWER =                         "viewer";
    public static final String MANIFEST_VERSION =               "manifestVersion";
    public static final String MANIFEST_FORMAT_VERSION =        "manifest-format-version";
    
    public static final String RELEASE_ID =                      "CSDK::Release::DCX";
    public static final String MANIFEST_NAMESPACE =              "http://ns.adobe.com/ccapi/manifest";
    public static final String COMPONENT_NAMESPACE =             "http://ns.adobe.com/ccapi/component";
    public static final String PATH_NAMESPACE =                  "http://ns.adobe.com/ccapi/path";
    /**
     * The braces belong to the token, so a substitution must match the whole string including
     * them.
     */
    public static final String COMPONENT_ID_TEMPLATE =           "{component_id}";
    

    public static final String HREF =           "href";
    
    /**
     * The MIME type of a JSON manifest.
     */
    public static final String MANIFEST_MIME_TYPE = "application/vnd.adobe.dcx-manifest+json";
    

    public static final String ID =       "id";
    public static final String NAME =     "name";
    public static final String TYPE =     "type";
    public static final String CREATED =  "created";
    public static final String MODIFIED = "modified";
    public static final String STATE =    "state";
    public static final String ARCHIVAL_STATE = "archivalState";
    public static final String ETAG =     "etag";
    public static final String PATH =     "path";
    public static final String REL =      "rel";
    public static final String WIDTH =    "width";
    public static final String HEIGHT =   "height";
    public static final String COMPONENTS = "components";
    public static final String CHILDREN = "children";
    /**
     * The leading underscore is part of the key.
     */
    public static final String LINKS =    "_links";
    public static final String GET_HREF =   "getHref";
    public static final String LENGTH =   "length";
    public static final String MD5 =      "md5";
    public static final String VERSION =  "version";
    public static final String LOCAL =    "local";
    /**
     * This holds the same string as VERSION, so both constants read and write the same JSON entry.
     */
    public static final String VERSION_NUMBER = "version";
    public static final String COPY_ON_WRITE_STORAGE_IDS = "copyOnWrite#storageIds";
    public static final String COMPOSITE_HREF = "compositeHref";
    public static final String MANIFEST_ETAG = "manifestEtag";
    /**
     * ManifestStates repeats this value and the format version, path, local and source href keys
     * and the MIME type, so changing one copy alone makes the two classes disagree.
     */
    public static final String UNMANAGED_COMPONENTS = "unmanagedComponents";
}
