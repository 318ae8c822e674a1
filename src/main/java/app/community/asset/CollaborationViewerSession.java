/*
 * Collaboration session for the viewer role. start downloads each document from getDocuments
 * through the inherited downloader, registers the session with the DocumentManager instance and
 * calls finish(true) once nothing is pending. The started flag, changed under the session's lock,
 * makes repeated starts do nothing until stop clears it. attachViewer sets the viewer role and
 * loads the manifest before adding a library, and isInLibraryPath checks paths against the cloud
 * service's libraries endpoint.
 */
package app.community.asset;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.dcx.cloud.Account;
import app.sdk.core.foundation.services.cloud.CloudService;
import app.cloud.CloudServiceType;
import app.dcx.manifest.ArchiveException;
import adobe.photo.error.CollaborationRoleType;
import adobe.photo.error.CompositeDocument;
import app.sdk.core.foundation.storage.DocumentException;
import adobe.photo.error.DocumentManager;

import java.util.ArrayList;

public class CollaborationViewerSession extends CollaborationSession {

	/**
	 * Set in startDownload and cleared in stop, both while holding the session's lock, and
	 * reported by isActive.
	 */
	public boolean started = false;

	public CollaborationViewerSession() {
		super();
	}
	
	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isActive() {
		return started;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

    @Override
    public boolean start() {
        return startDownload(false);
    }

    /**
     * Returns false only when no downloader is set, and otherwise returns true whether this call
     * started the downloads or they had already started. The override argument is not read.
     */
    @Override
    public boolean startDownload(boolean override) {
        synchronized (this) {
            if (downloader == null) {
                return false;
            }
            if (!started) {
                started = true;

                final ArrayList<CompositeDocument> comps = getDocuments();
                final int size = comps.size();

                ((SessionManager) DocumentManager.getInstance()).addSession(this);
                // With no documents, finish(true) is called at once, because no completion handler
                // would ever run to call it.
                if (size > 0) {
                    for (final CompositeDocument doc : comps) {
                        // Because both handlers check hasPending, finish runs from whichever
                        // download ends last.
                        downloader.download(doc, new CompletionCallback<Boolean>() {
                            @Override
                            public void onCompletion(Boolean result) {
                                if (result) {
                                    downloader.markDone(doc.getId());
                                }

                                // finish once nothing is left to download
                                if (!downloader.hasPending()) {
                                    downloader.finish(true);
                                }
                            }
                        }, new ErrorCallback<ResultException>() {
                            @Override
                            public void onError(ResultException error) {
                                // treated like a false result: the id stays unmarked, but the
                                // pending check still runs
                                if (!downloader.hasPending()) {
                                    downloader.finish(true);
                                }
                            }
                        }, null);
                    }
                } else {
                    downloader.finish(true);
                }
            }

            return true;
        }
    }

    @Override
	public void stop() {
		synchronized (this) {
			started = false;
			((SessionManager) settings).removeSession(this);
		}
	}
	
	public void attachViewer(LoadableLibrary lib) {
		lib.setRole(CollaborationRoleType.ADOBE_COLLABORATION_ROLE_TYPE_VIEWER);
		try {
			lib.getManifest().load();
		} catch (ArchiveException e) {
			e.printStackTrace();
		} 
		// The library is still added when loading its manifest throws an ArchiveException, which
		// is only printed.
		super.addLibrary(lib);
	}

	/**
	 * Does nothing while no downloader is set; otherwise the value is passed to markDone as an id.
	 */
	public void setLocation(String store) {
		if (downloader != null) {
			downloader.markDone(store);
		}
	}

    public boolean isOffline() {
        return false;
    }

    public boolean isAllowed(boolean download) {
        return false;
    }

    @Override
	public boolean isInLibraryPath(String path) {
		// the path must lie below the "libraries" endpoint of the cloud service
		String libPath = ((CloudService) this.downloader.getCloudService()).getEndpoint("libraries").getUrl().toString();
		// The trailing slash keeps sibling paths from matching: an endpoint ending in "/libraries"
		// becomes "/libraries/", so ".../libraries/x" passes but ".../librariesX" and the bare
		// endpoint do not.
		if (!libPath.endsWith("/")) libPath += "/";
		boolean valid = path.startsWith(libPath);
		return valid;
	}

    public static CompositeDocument findAsset(String id) {
        return null;
    }

    @Override
    public CompositeDocument getAssetRoot() {
        return null;
    }

    @Override
    public boolean resolveAsset(String id, Account account, CloudServiceType type, String session, String location) throws DocumentException {
        return super.resolveAsset(id, account, type, session, location);
    }
}
