package adobe.photo.error;

/**
 * One element of a library document.
 */
public class LibraryElement {
}
