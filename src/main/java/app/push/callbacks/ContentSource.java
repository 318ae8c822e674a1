/*
 * Loads content asynchronously through a StringRetryCallback and exposes its title, URL, asset id
 * and type.
 */
package app.push.callbacks;

public interface ContentSource
{
    void load(StringRetryCallback callback);

    String getTitle();

    String getUrl();

    String getAssetId();

    String getType();
}
