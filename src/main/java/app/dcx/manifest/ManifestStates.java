package app.dcx.manifest;

/**
 * Each state is stored as a plain string, so compare states with equals(), not ==.
 */
public abstract class ManifestStates
{
    /**
     * An unmodified component.
     */
    public static final String UNMODIFIED = "unmodified";
    
    /**
     * A modified component.
     */
    public static final String MODIFIED = "modified";
    
    /**
     * A pending delete component.
     */
    public static final String PENDING_DELETE = "pendingDelete";
    
    /**
     * A committed delete component.
     */
    public static final String COMMITTED_DELETE = "committedDelete";
    
    /**
     * An active archive component.
     */
    public static final String ACTIVE_ARCHIVAL = "activeArchival";
    
    /**
     * A pending archive component.
     */
    public static final String PENDING_ARCHIVAL = "pendingArchival";
    
    /**
     * A committed archive component.
     */
    public static final String COMMITTED_ARCHIVAL = "committedArchival";
    
    /**
     * These keys have the same strings as the matching constants in ManifestKeys. Change both
     * together, or keys written through one class will not match lookups through the other.
     */
    public static final String FORMAT_VERSION_KEY = "manifest-format-version";
    public static final String PATH_KEY = "path";
    public static final String LOCAL_KEY = "local";
    public static final String UNMANAGED_COMPONENTS_KEY = "unmanagedComponents";
    public static final String COMPONENT_S2S_COPY_SRC_HREF_KEY = "componentS2SCopy#srcHref";
    
    /**
     * The MIME type of a JSON manifest.
     */
    public static final String MIME_TYPE = "application/vnd.adobe.dcx-manifest+json";
}
