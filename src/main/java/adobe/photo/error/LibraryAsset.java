/*
 * Holds a library asset's ids, name, dates and account in public fields, with accessors, a
 * field-by-field copy and Externalizable serialization. Date getters return fresh Date objects,
 * while the setters and copy keep the references they are given. The photo rendition is looked up
 * through the stored account's photo service.
 */
package adobe.photo.error;

import asset.browser.model.photo.PhotoService;
import app.dcx.cloud.Account;
import app.cloud.CloudServiceType;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public class LibraryAsset implements Externalizable {
    public String assetId = null;
    public String libraryId = null;
    public String parentId = null;
    public String assetName = null;
    public Date createdDate = null;
    public Date modifiedDate = null;
    public Account content = null;

    public String getAssetName() {
        return assetName;
    }

    public Account getContent() {
        return content;
    }

    /**
     * Shallow copy: both Date objects and the Account are shared with the original, so changing a
     * Date through a public field changes it in both.
     */
    public LibraryAsset copy() {
        LibraryAsset copy = new LibraryAsset();
        copy.assetId = assetId;
        copy.libraryId = libraryId;
        copy.parentId = parentId;
        copy.assetName = assetName;
        copy.createdDate = createdDate;
        copy.modifiedDate = modifiedDate;
        copy.content = content;
        return copy;
    }

    /**
     * Builds a new Date with the same time so the stored one is not handed out; throws
     * NullPointerException while createdDate is null.
     */
    public Date getCreatedDate() {
        return new Date(createdDate.getTime());
    }

    public String getLibraryId() {
        return libraryId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getAssetId() {
        return assetId;
    }

    /**
     * Copies the same way as getCreatedDate; a null modifiedDate throws NullPointerException.
     */
    public Date getModifiedDate() {
        return new Date(modifiedDate.getTime());
    }

    /**
     * Returns null when no account is set; otherwise casts the account's photo-service lookup to
     * PhotoService.
     */
    public PhotoService getPhotoRendition() {
        if (this.content != null) {
            // The account's photo service.
            return (PhotoService) this.content.getService(CloudServiceType.AdobeCloudServiceTypePhoto);
        }
        return null;
    }

    /**
     * Compares only library ids; throws NullPointerException if this asset's libraryId is null,
     * and returns false if only the other's is null.
     */
    public boolean isSameLibrary(LibraryAsset otherAsset){
        return libraryId.equals(otherAsset.libraryId);
    }

    public void setAssetName(String name) {
        assetName = name;
    }

    public void setContent(Account content) {
        this.content = content;
    }

    public void setCreatedDate(Date date) {
        createdDate = date;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads the seven fields in exactly the order writeExternal writes them; changing the
        // order in either method breaks reading of previously written data.
        assetId = (String) in.readObject();
        libraryId = (String) in.readObject();
        parentId = (String) in.readObject();
        assetName = (String) in.readObject();
        createdDate = (Date) in.readObject();
        modifiedDate = (Date) in.readObject();
        content = (Account) in.readObject();
    }

    public void setModifiedDate(Date date) {
        modifiedDate = date;
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(assetId);
        out.writeObject(libraryId);
        out.writeObject(parentId);
        out.writeObject(assetName);
        out.writeObject(createdDate);
        out.writeObject(modifiedDate);
        out.writeObject(content);
    }
}
