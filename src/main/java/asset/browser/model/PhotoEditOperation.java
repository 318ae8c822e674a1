/*
 * Keeps a process-wide selection of Job objects in static state, keyed by each job's key, together
 * with multiselect and lock flags. Each add, remove or clear, and each prune that removes a key,
 * bumps changeCount and posts the selected-asset count notification through NotificationCenter;
 * observers must then read the selection through these getters. Leaving multiselect mode or
 * unlocking clears the selection first. pruneAssets drops selected keys under a directory that no
 * longer appear in a fresh job list.
 */
package asset.browser.model;

import adobe.photo.error.Job;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PhotoEditOperation
{
    /**
     * Starts at -1, so the first change brings it to 0.
     */
    public static int changeCount = -1;
    public static boolean multiselectMode;
    public static boolean selectionLocked;
    /**
     * Created lazily by getSelectedMap and replaced, not emptied, by clear.
     */
    public static HashMap<String, Job> selectedAssets;

    public static void addAsset(Job job)
    {
        if (job == null) {
           return;
        }
        // A job whose key is already present replaces the earlier job, yet the count still bumps
        // and the notification still fires.
        bumpChangeCount();
        getSelectedMap().put(job.getKey(),job);
        NotificationPayload payload = new NotificationPayload(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification, null);
        NotificationCenter.getInstance().postNotification(payload);
    }

    public static boolean isSelected(Job job) {
        return getSelectedMap().containsKey(job.getKey());
    }

    public static int getChangeCount() {
        return changeCount;
    }

    public static boolean hasSelection() {
        return getSelectedMap().size() > 0;
    }

    public static boolean isMultiselectMode() {
        return multiselectMode;
    }

    public static boolean isSelectionLocked() {
        return selectionLocked;
    }

    /**
     * Acts only in multiselect mode, with a non-null baseDir, a non-empty jobs list and a
     * non-empty selection. For example, selected keys d/a, d/b and e/c, with baseDir d/ and jobs
     * holding only d/a, drops d/b and keeps e/c.
     */
    public static void pruneAssets(ArrayList<Job> jobs, String baseDir) {
        if ((baseDir == null) || (jobs.size() <= 0))
            return;
        if (!multiselectMode)
            return;
        HashMap<String, Job> selectedMap = getSelectedMap();
        if (selectedMap.size() == 0)
            return;

        // Matching keys are gathered first so the map is not changed while its key set is being
        // iterated.
        ArrayList<String> prunedKeys = new ArrayList<String>();
        for (String key : selectedMap.keySet()) {
            if (key.startsWith(baseDir))
                prunedKeys.add(key);
        }
        boolean deletedAssets = false;

        for (int i = 0; i < prunedKeys.size(); i++) {
            String key = prunedKeys.get(i);
            ArrayList<Job> list = new ArrayList<Job>();
            Iterator<Job> it = jobs.iterator();
            while (it.hasNext()) {
                Job item = it.next();
                if (item.getKey().equals(key)) {
                    list.add(item);
                }
            }
            if (list.size() == 0) {
                selectedMap.remove(key);
                deletedAssets = true;
            }
        }
        // One bump and one notification, however many keys were removed.
        if (deletedAssets) {
            bumpChangeCount();
            NotificationPayload payload = new NotificationPayload(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification, null);
            NotificationCenter.getInstance().postNotification(payload);
        }
    }

    public static void removeAsset(Job job) {
        if (job == null)
            return;
        bumpChangeCount();
        getSelectedMap().remove(job.getKey());
        NotificationPayload payload = new NotificationPayload(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification, null);
        NotificationCenter.getInstance().postNotification(payload);
    }

    /**
     * Assigns a fresh map, so a map obtained earlier from getSelectedMap keeps its entries. It
     * bumps and notifies even when nothing was selected.
     */
    public static void clear() {
        selectedAssets = new HashMap<String, Job>();
        bumpChangeCount();
        NotificationPayload payload = new NotificationPayload(NotificationType.AdobeStorageSelectedAssetAssetCountChangeNotification, null);
        NotificationCenter.getInstance().postNotification(payload);
    }

    public static int getSelectedCount() {
        return getSelectedMap().size();
    }

    /**
     * A snapshot of the values in HashMap order, which is unspecified.
     */
    public static ArrayList<Job> getSelectedAssets() {
        return new ArrayList<Job>(getSelectedMap().values());
    }

    /**
     * Turning the mode off clears the selection first, so the count notification is posted before
     * the mode notification. Setting the same value posts nothing.
     */
    public static void setMultiselectMode(boolean value) {
        if (multiselectMode == value)
            return;
        if ((multiselectMode == true) && (value == false))
            clear();
        multiselectMode = value;
        NotificationPayload payload = new NotificationPayload(NotificationType.AdobeStorageSelectedAssetMultiselectModeDidChangeNotification, null);
        NotificationCenter.getInstance().postNotification(payload);
    }

    /**
     * Unlocking clears the selection. The lock flag itself has no notification of its own.
     */
    public static void setSelectionLocked(boolean value)
    {
        if (selectionLocked == value)
            return;
        if ((selectionLocked == true) && (value == false))
            clear();
            selectionLocked = value;
    }


    private static void bumpChangeCount() {
        changeCount++;
    }

    /**
     * Returns the live map; changes made through it bypass changeCount and notifications.
     */
    public static HashMap<String, Job> getSelectedMap() {
        if(selectedAssets == null) {
           selectedAssets = new HashMap<String, Job>();
        }
        return selectedAssets;
    }

}
