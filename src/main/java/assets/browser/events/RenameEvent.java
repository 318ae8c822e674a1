/*
 * Carries the old and new path together with the old and new bare name of a renamed item. Setters
 * store values as given, and nothing keeps each name matched to the last segment of its path, so a
 * sender should set all four.
 */
package assets.browser.events;

/**
 * Action event payload container Renaming an item
 */
public class RenameEvent extends  BaseEvent {
    private String oldPath; // ex. /foo/bar.jpg
    private String newPath; // ex. /foo/baz.jpg
    private String oldName; // ex. bar.jpg
    private String newName; // ex. baz.jpg

    /**
     * Leaves all four fields null until their setters are called.
     */
    public RenameEvent() {

    }

    public String getOldPath() {
        return oldPath;
    }

    public String getNewPath() {
        return newPath;
    }

    public String getOldName() {
        return oldName;
    }

    public String getNewName() {
        return newName;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
