package search.item;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.a.d.b.d.k.a.g.a_2;
import app.network.callback.b_2;
import app.cloud.asset.util.c_2;
import adobe.photo.error.b1;
import adobe.photo.error.e1;
import adobe.photo.error.i1;
import adobe.photo.error.k1;
import adobe.photo.error.v2;
import search.type.RenditionSource;
import search.type.SearchResultType;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Keeps the composite document next to the element, and getExtra hands it out.
 */
public class ElementItem extends SearchItem {
    private static final String TAG = "g";
    private b1 rendition;

    public ElementItem(e1 libraryElement, b1 compositeDocument) {
        // The type comes from the element itself, not from a fixed constant.
        super(libraryElement, c_2.a(libraryElement));
        this.rendition = compositeDocument;
    }

    private void loadThumbnail(final b_2 errorCallback) {
        e1 libraryElement = (e1) this.source;
        v2 renditionListener = new v2<String, i1>() {
            @Override
            public void c() {
                errorCallback.a();
            }

            @Override
            public void f(double d) {
            }

            @Override
            public void onCompletion(String str) {
                if (str == null || str.isEmpty()) {
                    errorCallback.a();
                } else if (new File(str).exists()) {
                    errorCallback.e(new ValueHolder<>(str, RenditionSource.IMAGE_FILE_PATH));
                } else {
                    errorCallback.a();
                }
            }

            @Override
            public void onError(i1 error) {
                errorCallback.a();
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        if (libraryElement.y().equals("application/vnd.adobe.element.animation+dcx")) {
            k1 m = libraryElement.m("image/png");
            if (m != null) {
                a_2.f(270, this.rendition, m, libraryElement, renditionListener, handler);
                return;
            }
            k1 m2 = libraryElement.m("image/jpeg");
            if (m2 != null) {
                a_2.f(270, this.rendition, m2, libraryElement, renditionListener, handler);
                return;
            }
        }
        a_2.b(270, this.rendition, libraryElement, renditionListener, handler);
    }

    @Override
    public Object resolveObject(String str, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        URI uri;
        try {
            // A malformed URI string gives null instead of throwing, and the error is logged only
            // at debug level.
            uri = new URI(((e1) this.source).k().m());
        } catch (URISyntaxException e) {
            uri = null;
            Log.d(TAG, "" + e.getMessage());
            return uri;
        }
        return uri;
    }

    @Override
    public String getDisplayName() {
        return ((e1) this.source).q();
    }

    @Override
    public Object getExtra() {
        return this.rendition;
    }

    @Override
    public String getDescription() {
        return ((e1) this.source).l();
    }
}
