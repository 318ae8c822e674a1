package adobe.photo.error;

/** What a loaded PSD document tells about itself, handed to a PsdLoadListener. */
public class PsdDocumentInfo {
}
