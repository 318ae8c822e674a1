package app.upload;

import android.graphics.Bitmap;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;

/**
 * One file of an upload session: where it comes from (a path or a stream), its state and progress,
 * and where it ended up.
 */
public class UploadItem extends asset.browser.model.AssetSelection {

    public enum State {
        YetToStart,
        Started,
        InProgress,
        Completed,
        Error,
        StorageFull,
        Cancelled
    }

    public String id;
    public String location;
    public Date created;
    public Date modified;
    public URL url;
    public File file;
    /** The library the item goes into, for the transports that upload into one. */
    public Object library;
    public JSONObject dimensions;
    public String resultPath;

    private volatile State state = State.YetToStart;
    private volatile double progress;
    private String mimeType;
    private UploadDataType dataType;
    private InputStream stream;
    public Bitmap thumbnail;
    /** The rendition and size its thumbnail was asked in, and the key it is kept under. */
    public adobe.photo.error.RenditionType renditionType;
    public adobe.photo.error.FloatPoint size;
    public String cacheKey;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isFinished() {
        return state == State.Completed || state == State.Error || state == State.StorageFull || state == State.Cancelled;
    }

    public boolean isCompleted() {
        return state == State.Completed;
    }

    public URL getUrl() {
        return url;
    }

    public URI getUri() {
        try {
            return url == null ? null : url.toURI();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public UploadDataType getDataType() {
        return dataType;
    }

    public void setDataType(UploadDataType dataType) {
        this.dataType = dataType;
    }

    public InputStream getStream() {
        return stream;
    }

    public void setInputStream(InputStream stream) {
        this.stream = stream;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
