package adobe.photo.error;

/**
 * A library document (a composite of elements) in cloud storage.
 */
public class CompositeDocument {
}
