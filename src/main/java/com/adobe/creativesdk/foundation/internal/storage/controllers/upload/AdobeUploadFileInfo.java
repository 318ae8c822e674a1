/*
 * Holds one upload item: its name, its source as a path, stream or URL, MIME type, checksum, data
 * kind, image size and thumbnail, plus byte counts for progress. It can be passed between Android
 * components as a Parcelable. Only the name, MIME type, path, URL and the two byte counts are
 * written to a parcel; the stream, bitmap, checksum, data kind and size are not carried across.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers.upload;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.upload.UploadDataType;

import java.io.InputStream;
import java.net.URL;

public class AdobeUploadFileInfo implements Parcelable {
    private String fileName;

    private String filePath;

    private InputStream inputStream;

    private URL url;

    private String mimeType;

    private String checksum;

    private UploadDataType dataType;

    private int width;
    private int height;
    private Bitmap thumbnail;

    /**
     * Progress counters start at 0 and change only through the setters or a parcel read; nothing
     * here keeps bytesUploaded at or below totalBytes.
     */
    private int bytesUploaded = 0;
    private int totalBytes = 0;

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public AdobeUploadFileInfo() {
        // New instances default to the path data kind. The Parcel constructor below does not set
        // it, so a copy rebuilt from a parcel has a null data kind.
        setDataType(UploadDataType.ADOBE_UPLOAD_DATA_TYPE_PATH);
    }

    /** Pixel size of an image to upload, or 0 when unknown. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getFilePath() {
        return filePath;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getFileName() {
        return fileName;
    }

    public URL getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotalBytes() {
        return this.totalBytes;
    }

    public int getBytesUploaded() {
        return this.bytesUploaded;
    }

    public void setBytesUploaded(int bUploaded) {
        this.bytesUploaded = bUploaded;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getChecksum() {
        return checksum;
    }

    public UploadDataType getDataType() {
        return dataType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setDataType(UploadDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AdobeUploadFileInfo createFromParcel(Parcel source) {
            return new AdobeUploadFileInfo(source);
        }

        @Override
        public AdobeUploadFileInfo[] newArray(int size) {
            return new AdobeUploadFileInfo[size];
        }
    };

    /**
     * Values are read in the exact order writeToParcel writes them. Changing one side without the
     * other shifts and misreads every later value.
     */
    public AdobeUploadFileInfo(Parcel in) {
        fileName = in.readString();
        mimeType = in.readString();
        filePath = in.readString();
        // URL is Serializable, so it is sent as a serialized object, and a null written on the
        // other side reads back as null.
        url = (URL) in.readSerializable();
        bytesUploaded = in.readInt();
        totalBytes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeString(filePath);
        dest.writeSerializable(url);
        dest.writeInt(bytesUploaded);
        dest.writeInt(totalBytes);
    }

}
