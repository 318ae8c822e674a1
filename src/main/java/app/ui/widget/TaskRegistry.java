/*
 * Process-wide singleton that maps integer ids to an AssetFile or a Job so they can be paused or
 * cancelled later by id. Entries stay until cancel or remove drops them, and both maps share one
 * id space.
 */
package app.ui.widget;

import adobe.photo.error.AssetFile;
import adobe.photo.error.Job;

import java.util.HashMap;

public class TaskRegistry {

    private static TaskRegistry instance;

    private HashMap<Integer, AssetFile> tasks = new HashMap<>();
    private HashMap<Integer, Job> jobs = new HashMap<>();

    private TaskRegistry() {

    }

    public static TaskRegistry getInstance() {
        if (instance == null) {
            instance = new TaskRegistry();
        }
        return instance;
    }

    public void putTask(int id, AssetFile assetFile) {
        tasks.put(id, assetFile);
    }

    public void putJob(int id, Job job) {
        jobs.put(id, job);
    }

    /**
     * Behaves exactly like putTask, since put overwrites any entry under the id.
     */
    public void replaceTask(int id, AssetFile assetFile) {
        tasks.put(id, assetFile);
    }

    public void cancel(int id) {
        // An AssetFile under the id takes precedence, and a Job with the same id is then not
        // cancelled, although remove below drops both.
        AssetFile assetFile = tasks.get(id);
        if (assetFile != null) {
            assetFile.cancel();
        } else {
            Job job = jobs.get(id);
            if (job != null) {
                job.cancel();
            }
        }
        remove(id);
    }

    /**
     * Only AssetFile entries can be paused, so an id holding just a Job does nothing here.
     */
    public void pauseTask(int id) {
        AssetFile assetFile = tasks.get(id);
        if (assetFile != null) {
            assetFile.pause();
        }
    }

    public void remove(int id) {
        tasks.remove(id);
        jobs.remove(id);
    }

}
