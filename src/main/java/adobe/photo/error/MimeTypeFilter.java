package adobe.photo.error;

import java.util.ArrayList;

/**
 * Ties a library, a list of mime types and a session together. Each get*Elements call queries the
 * library again instead of reading the matching m*Elements field.
 */
public class MimeTypeFilter extends ItemBase {
    public ArrayList<String> mLightElements;
    public ArrayList<String> mMaterialElements;
    public ArrayList<String> mThreeDElements;
    public ArrayList<String> mAnimationElements;
    public ArrayList<String> mColorElements;
    public ArrayList<String> mColorThemeElements;
    public ArrayList<String> mImageElements;
    public ArrayList<String> mAllElements;
    public ArrayList<String> mPatternElements;
    public ArrayList<LibraryElement> mElements;
    public String mTypeName;
    public CompositeDocument mLibrary;
    public ArrayList<String> mMimeTypes;
    public AssetOptions mSession;

    /**
     * Stores the references as given. mimeTypes needs at least one entry before any lookup,
     * because matching reads index 0.
     */
    public MimeTypeFilter(CompositeDocument library, ArrayList<String> mimeTypes, AssetOptions session) {
        this.mLibrary = library;
        this.mMimeTypes = mimeTypes;
        this.mSession = session;
    }

    @Deprecated
    public MimeTypeFilter(AssetOptions session) {
        this.mSession = session;

        // This constructor leaves mMimeTypes null, so a lookup that reaches the mime type
        // comparison needs it assigned first.
        mLibrary = DocumentManager.getInstance().getDocument(session.getLibraryId());
    }

    /**
     * Finds the library elements of the given type whose mime type equals
     * the first mime type of this filter.
     *
     * @return Mime types of the matching elements, or null if none match
     */
    public ArrayList<String> findElementsByType(String type) {

        ItemMetadata searchCritieria = new ItemMetadata();

        searchCritieria.setCategory(type);
        ArrayList<LibraryElement> foundElements = mLibrary.findElements(searchCritieria);
        // An empty search result gives null, not an empty list, so callers must check for null.
        if (foundElements.size() == 0) {
            return null;
        }
        ArrayList<String> foundURLs = new ArrayList<String>();


        for (LibraryElement element : foundElements) {
            // Only the first mime type is compared and later entries are ignored. equals is called
            // on the filter's value, so an element with a null mime type does not match.
            if (mMimeTypes.get(0).equals(element.getMimeType())) {
                // Each match adds its own entry, so duplicates are kept: three matching elements
                // give three copies of the same string.
                foundURLs.add(element.getMimeType());
            }
        }

        // Also null when elements were found but none matched the mime type.
        if (foundURLs.size() == 0) {
            return null;
        } else {
            return foundURLs;
        }


    }

    /**
     * Get list of light elements in the library that match this filter.
     *
     * @return List of light elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getLightElements() {
        String key = "application/vnd.adobe.element.light+dcx";

        return findElementsByType(key);
    }

    /**
     * Get list of material elements in the library that match this filter.
     *
     * @return List of material elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getMaterialElements() {

        String key = "application/vnd.adobe.element.material+dcx";
        return findElementsByType(key);

    }

    /**
     * Get list of 3D elements in the library that match this filter.
     *
     * @return List of 3D elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getThreeDElements() {

        String key = "application/vnd.adobe.element.3d+dcx";
        return findElementsByType(key);


    }

    /**
     * Get list of animation elements in the library that match this filter.
     *
     * @return List of animation elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getAnimationElements() {

        String key = "application/vnd.adobe.element.animation+dcx";
        return findElementsByType(key);
    }

    /**
     * Get list of color elements in the library that match this filter.
     *
     * @return List of color elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getColorElements() {

        String key = "application/vnd.adobe.element.color+dcx";
        return findElementsByType(key);

    }

    /**
     * Get list of color theme elements in the library that match this filter.
     *
     * @return List of color theme elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getColorThemeElements() {
        String key = "application/vnd.adobe.element.colortheme+dcx";
        return findElementsByType(key);
    }

    /**
     * Get list of elements of any type in the library that match this filter.
     *
     * @return List of elements, or null if none match
     */
    public ArrayList<String> getAllElements() {
        // Passes a null category instead of a mime type key.
        return findElementsByType(null);
    }

    /**
     * Get list of image elements in the library that match this filter.
     *
     * @return List of image elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getImageElements() {
        String key = "application/vnd.adobe.element.image+dcx";
        return findElementsByType(key);
    }

    /**
     * Get the session that this filter object is associated with.
     *
     * @return Session associated with filter
     */
    @Deprecated
    public AssetOptions getSession() {
        return this.mSession;
    }

    /**
     * Get name of library that filter object is associated with.
     *
     * @return Name of library associated with this filter object
     */
    public String getLibraryName() {
        // Needs mLibrary to be non-null.
        return mLibrary.getName();
    }

    /**
     * Get list of pattern elements in the library that match this filter.
     *
     * @return List of pattern elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getPatternElements() {
        String key = "application/vnd.adobe.element.pattern+dcx";
        return findElementsByType(key);
    }

    /**
     * Get list of template elements in the library that match this filter.
     *
     * @return List of template elements, or null if none match
     */
    @Deprecated
    public ArrayList<String> getTemplateElements() {
        String key = "application/vnd.adobe.element.template+dcx";
        return findElementsByType(key);

    }

    /**
     * Returns the stored list itself, so a caller's changes affect later lookups.
     */
    public ArrayList<String> getMimeTypes() {
        return mMimeTypes;
    }

    /**
     * Only stores the value. getLightElements never reads this field and queries the library
     * instead.
     */
    @Deprecated
    public void setLightElements(ArrayList<String> mLightElements) {
        this.mLightElements = mLightElements;
    }

    @Deprecated
    public void setMaterialElements(ArrayList<String> mMaterialElements) {
        this.mMaterialElements = mMaterialElements;
    }

    @Deprecated
    public void setThreeDElements(ArrayList<String> mThreeDElements) {
        this.mThreeDElements = mThreeDElements;
    }
}
