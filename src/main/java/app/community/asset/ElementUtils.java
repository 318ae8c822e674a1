package app.community.asset;

import android.graphics.Color;
import android.os.Handler;

import adobe.photo.error.AssetError;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.LibraryElement;
import app.context.AppContextProvider;
import app.dcx.manifest.DriveItem;
import app.storage.model.StorageItem;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpResponse;

import java.io.File;
import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads what a library element records: its name, its values and, for a color, its color.
 */
public class ElementUtils {

    private ElementUtils() {
    }

    public static String getName(LibraryElement element) {
        return element.getName() == null ? "" : element.getName();
    }

    /** The element's values, as the document's manifest records them. */
    public static JSONObject getElementJson(LibraryElement element, CompositeDocument document) {
        return element == null ? null : element.getJson();
    }

    /**
     * The color of a color element: its "value" as 0–255 r, g, b channels or as 0–1 fractions;
     * black when it records none.
     */
    public static int getColor(LibraryElement element, CompositeDocument document) {
        JSONObject json = getElementJson(element, document);
        Object value = json == null ? null : json.opt("value");
        if (value instanceof JSONObject) {
            JSONObject rgb = (JSONObject) value;
            return Color.rgb(rgb.optInt("r"), rgb.optInt("g"), rgb.optInt("b"));
        }
        if (value instanceof JSONArray) {
            JSONArray rgb = (JSONArray) value;
            return Color.rgb((int) (rgb.optDouble(0) * 255), (int) (rgb.optDouble(1) * 255), (int) (rgb.optDouble(2) * 255));
        }
        return Color.BLACK;
    }

    /** Downloads the element's first image representation; see the other form. */
    public static void fetchRendition(int size, CompositeDocument document, LibraryElement element,
                                      ElementCollection<String, AssetError> listener, Handler handler) {
        DriveItem representation = element.getRepresentation("image/png");
        fetchRendition(size, document, representation != null ? representation : element.getRepresentation("image/jpeg"),
                element, listener, handler);
    }

    /**
     * Downloads the representation of the element (from the element's folder in storage) into
     * the cache, and hands its local path to the listener, through the handler when given; an
     * element without it gets a null path.
     */
    public static void fetchRendition(int size, CompositeDocument document, DriveItem representation, LibraryElement element,
                                      final ElementCollection<String, AssetError> listener, final Handler handler) {
        if (representation == null) {
            listener.onCompletion(null);
            return;
        }
        final File file = new File(AppContextProvider.getInstance().getContext().getCacheDir(),
                "elements/" + element.getId() + "/" + size + "-" + new File(representation.getPath()).getName());
        file.getParentFile().mkdirs();
        StorageItem item = new StorageItem();
        item.uri = URI.create(element.getHref() + "/" + representation.getPath().replaceFirst("^/", ""));
        CloudStorage storage = new CloudStorage();
        storage.sendRequest(storage.createRequest(item, HttpMethod.AdobeNetworkHttpRequestMethodGET, null, false), file.getPath(), handler,
                new CloudStorage.ResponseListener() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        if (response.getStatusCode() == 200) {
                            listener.onCompletion(file.getPath());
                        } else {
                            listener.onError(CloudStorage.createErrorFromResponse(response));
                        }
                    }

                    @Override
                    public void onError(NetworkError error) {
                        listener.onError(CloudStorage.createErrorFromNetworkError(error));
                    }

                    @Override
                    public void onProgress(double progress) {
                        listener.onProgress(progress);
                    }
                });
    }
}
