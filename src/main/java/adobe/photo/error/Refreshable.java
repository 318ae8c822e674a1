package adobe.photo.error;

/**
 * Something that can be refreshed
 */
public interface Refreshable
{
    /**
     * No arguments and no result, so completion or failure is not reported through this call.
     */
    public void refresh();
}
