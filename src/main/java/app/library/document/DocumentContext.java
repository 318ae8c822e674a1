package app.library.document;

/**
 * What an element handler is given about the copy it takes part in.
 */
public class DocumentContext {
}
