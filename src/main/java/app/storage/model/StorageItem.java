package app.storage.model;

import adobe.photo.error.CollaborationRoleType;
import adobe.photo.error.CollaborationType;
import app.dcx.cloud.Account;
import app.cloud.CloudException;
import app.cloud.CloudManager;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.net.URI;

import org.json.JSONObject;

/**
 * StorageItem class contains attributes for basic storage items (Folder, Directory, Asset ...)
 */
public class StorageItem {
	/**
	 * The id of this storage item
	 */
	public String id;

	/**
	 * The name of this storage item
	 */
	public String name;

	/**
	 * The dcx name of this storage item
	 */
	public String dcxName;

	/**
	 * The type of this node
	 */
	public String type;

	/**
	 * The created date of this storage item
	 */
	public String created;

	/**
	 * The modified date of this storage item
	 */
	public String modified;

	/**
	 * The etag identifying this asset version
	 */
	public String etag;

	/**
	 * The size of this asset
	 */
	public long size;

	/**
	 * The account of this storage item, looked up when first needed
	 */
	public Account session;

	/**
	 * The collaboration type of this storage item.
	 */
	public CollaborationType collaborationType = CollaborationType.ADOBE_COLLABORATION_TYPE_PRIVATE;
	/**
	 * The collaboration role, such as owner or viewer.
	 */
	public CollaborationRoleType  collaborationRole = CollaborationRoleType.ADOBE_COLLABORATION_ROLE_TYPE_OWNER;

	/**
	 * The uri of this asset
	 */
	public URI uri;

    /**
     * An optional metadata specific to different API calls.
     */
    public JSONObject metadata;

	/**
	 * Copied by the copy constructor and false by default.
	 */
	public boolean primary;

	public StorageItem() {

	}

	/**
	 * Copy constructor; id, name and metadata are not copied.
	 *
	 * @param information
	 */
	public StorageItem(StorageItem information) {
		// The URI is rebuilt from its string, while session and other references are shared with
		// the source.
		if (information.uri != null)
			this.uri = URI.create(information.uri.toString());
		this.etag = information.etag;
		this.type = information.type;
		this.created = information.created;
		this.modified = information.modified;
		this.dcxName = information.dcxName;
		this.primary = information.primary;
		this.size = information.size;
		this.collaborationType = information.collaborationType;
		this.session = information.session;
		this.collaborationRole = information.collaborationRole;
	}



	public Account getSession() {
		// Looked up once and cached. If CloudException is thrown, it is logged and null is
		// returned, and the next call tries again.
		if (session == null) {
			try {
				session = CloudManager.getInstance().getCurrentAccount();
			} catch (CloudException e) {
				Logger.log(LogLevel.ERROR, StorageItem.class.getSimpleName(), e.getErrorCode().name() + " : " + e.getDescription());
			}
		}
		return session;
	}

	public boolean isViewer() {
		// True only for the viewer role; the default role is owner.
		return collaborationRole == CollaborationRoleType.ADOBE_COLLABORATION_ROLE_TYPE_VIEWER;
	}

	public boolean isShared() {
		// Any collaboration type other than private counts as shared.
		return collaborationType != CollaborationType.ADOBE_COLLABORATION_TYPE_PRIVATE;
	}

	public void setSession(Account session) {
		this.session = session;
	}


}
