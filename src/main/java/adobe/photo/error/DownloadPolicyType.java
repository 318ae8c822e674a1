package adobe.photo.error;

/**
 * Possible download policies for resources in a library. Listed from lightest weight to heaviest weight.
 */
public enum DownloadPolicyType
{
    /** download only the manifest */
    AdobeLibraryDownloadPolicyTypeManifestOnly,
    /** download the manifest and the renditions */
    AdobeLibraryDownloadPolicyTypeManifestAndRenditions,
    /** download the manifest, the renditions and the assets */
    AdobeLibraryDownloadPolicyTypeManifestRenditionsAndAssets
}
