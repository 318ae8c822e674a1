/*
 * Classifies assets by repository id, service resource type, media type and data source. It does
 * this with case-insensitive string checks against fixed values and against three tables that the
 * static initializer fills once. The dcx element and project checks require the repository and
 * resource type to match before they consult the library, element or project tables. Extension and
 * media type lookups are handed to the platform's MimeTypeMap singleton.
 */
package app.cloud.asset.util;

import adobe.photo.error.AssetDataSource;
import adobe.photo.error.SearchContentType;

import android.webkit.MimeTypeMap;

public class MimeTypes {
    /**
     * Compared directly in isLibraryMimeType; the cls and the two project types only feed the
     * projectMimeTypes table.
     */
    private static String libraryMimeType;
    private static String clsMimeType;

    private static String sketchProjectMimeType;
    private static String drawProjectMimeType;

    /**
     * Linear scan with _mimeType as the receiver, so a null argument throws NullPointerException;
     * "Application/Octet-Stream" matches its lowercase entry.
     */
    public static boolean isKnownMimeType(String _mimeType) {
        String[] candidates = knownMimeTypes;
        int length = candidates.length;

        for(int i = 0; i < length; ++i) {
            String mimeType = candidates[i];
            if(_mimeType.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Enum constants are singletons, so reference comparison is enough; true for exactly the three
     * listed sources.
     */
    public static boolean isPsOrSketchesSource(AssetDataSource _dataSource) {
        return _dataSource == AssetDataSource.AdobeAssetDataSourcePSFix || _dataSource == AssetDataSource.AdobeAssetDataSourcePSMix || _dataSource == AssetDataSource.AdobeAssetDataSourceSketches;
    }

    /**
     * The && short-circuits, so serviceResourceType is not read when the repository id differs.
     */
    public static boolean isCreativeCloudDcx(String _repoId, String serviceResourceType) {
        return _repoId.equalsIgnoreCase("creative_cloud") && serviceResourceType.equalsIgnoreCase("dcx");
    }

    /**
     * Both "asset" and "collection" count as assets, so ("CREATIVE_CLOUD", "Collection") gives
     * true.
     */
    public static boolean isCreativeCloudAsset(String _repoId, String _serviceResourceType) {
        return (_repoId.equalsIgnoreCase("creative_cloud")) && (_serviceResourceType.equalsIgnoreCase("asset") || _serviceResourceType.equalsIgnoreCase("collection"));
    }

    public static boolean isLightroom(String _repoId) {
        return _repoId.equalsIgnoreCase("lightroom");
    }

    /**
     * Example: ("creative_cloud", "DCX", the library type) passes all three checks and returns
     * true.
     */
    public static boolean isCreativeCloudDcxElement(String _repoId, String _serviceResourceType, String _mimeType) {
        return _repoId.equalsIgnoreCase("creative_cloud") && _serviceResourceType.equalsIgnoreCase("dcx") && (isLibraryMimeType(_mimeType) || isElementMimeType(_mimeType));
    }

    public static boolean isCreativeCloudDcxProject(String _repoId, String _serviceResourceType, String _mimeType) {
        return _repoId.equalsIgnoreCase("creative_cloud") && _serviceResourceType.equalsIgnoreCase("dcx") && isProjectMimeType(_mimeType);
    }

    public static boolean isStock(String _repoId) {
        return _repoId.equalsIgnoreCase("stock");
    }

    public static boolean isLibraryMimeType(String _mimeType) {
        // The constant is the receiver here, so a null _mimeType gives false instead of throwing,
        // unlike the table scans.
        return libraryMimeType.equalsIgnoreCase(_mimeType);
    }

    public static boolean isElementMimeType(String _mimeType) {
        // The table also holds the bare "data" entry and three json color types, so those count as
        // elements too.
        String[] candidates = elementMimeTypes;
        int length = candidates.length;

        for(int i = 0; i < length; ++i) {
            String mimeType = candidates[i];
            if(_mimeType.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isProjectMimeType(String _mimeType) {
        String[] candidates = projectMimeTypes;
        int length = candidates.length;

        for(int i = 0; i < length; ++i) {
            String mimeType = candidates[i];
            if(_mimeType.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }

        return false;
    }

    /** The usual file extension of a media type, e.g. "jpg" for "image/jpeg", or null. */
    public static String getExtension(String mimeType) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /** The media type of a file extension, e.g. "image/png" for "png", or null. */
    public static String getType(String extension) {
        // Lowercasing first lets "PNG" and "png" give the same result; a null extension throws
        // NullPointerException.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    static {
        // Runs once, when the class is first used, so every field is set before any check runs,
        // even though the arrays are declared at the end of the class.
        libraryMimeType = "application/vnd.adobe.library+dcx";
        clsMimeType = "image/vnd.adobe.cls+dcx";

        sketchProjectMimeType = "application/vnd.adobe.sketch.project+dcx";
        drawProjectMimeType = "application/vnd.adobe.draw.project+dcx";

        elementMimeTypes = new String[]{"application/vnd.adobe.element.color+dcx",
                "application/vnd.adobe.element.colortheme+dcx",
                "application/vnd.adobe.element.characterstyle+dcx",
                "application/vnd.adobe.element.brush+dcx",
                "application/vnd.adobe.element.image+dcx",
                "application/vnd.adobe.element.layerstyle+dcx",
                "application/vnd.adobe.element.look+dcx",
                "application/vnd.adobe.element.video+dcx",
                "application/vnd.adobe.element.3d+dcx",
                "data",
                "application/vnd.adobe.color+json",
                "application/vnd.adobe.colortheme+json",
                "application/vnd.adobe.characterstyle+json",
                "application/vnd.adobe.element.pattern+dcx",
                "application/vnd.adobe.element.template+dcx",
                "application/vnd.adobe.element.material+dcx",
                "application/vnd.adobe.element.light+dcx",
                "application/vnd.adobe.element.animation+dcx"};


        // Membership follows whatever the search content type enum reports for these six
        // constants.
        knownMimeTypes = new String[]{SearchContentType.MIMETYPE_OCTETSTREAM.getMimeType(),
                SearchContentType.MIMETYPE_SPARKLER.getMimeType(),
                SearchContentType.MIMETYPE_SPARKLER_DCXUCF.getMimeType(),
                SearchContentType.MIMETYPE_XD_CLOUDPROJECT.getMimeType(),
                SearchContentType.MIMETYPE_UXDESIGN_PROTOTYPE.getMimeType(),
                SearchContentType.MIMETYPE_UXDESIGN_DESIGNSPEC.getMimeType()};


        // Must come after the three single types above are assigned; otherwise the table would
        // hold nulls, and equalsIgnoreCase(null) would quietly never match.
        projectMimeTypes = new String[]{clsMimeType, drawProjectMimeType, sketchProjectMimeType};
    }

    /**
     * These declarations carry no initializers, so nothing here overwrites the values the static
     * block already assigned.
     */
    private static String[] knownMimeTypes, elementMimeTypes, projectMimeTypes;
}
