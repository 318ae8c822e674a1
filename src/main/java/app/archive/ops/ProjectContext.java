/*
 * Keeps an application name, a user, and optional project and library references in one
 * JSONObject, which every getter reads and every setter edits in place. Each setter puts a
 * non-null value or removes the key on null, and logs rather than rethrows any JSONException.
 * Instances come from of, which builds fresh JSON, or from fromJson and copy, which deep-copy the
 * given JSON so later edits do not reach the source.
 */
package app.archive.ops;

import app.photo.request.cache.JsonUtils;
import app.ui.util.EqualityUtils;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a "project context", i.e. application name, user, project (if any) and library (if any).
 */
public class ProjectContext {
    public static final String APPLICATION_NAME = "application-name";
    public static final String USER = "user";
    public static final String PROJECT = "project";
    public static final String LIBRARY = "library";

    /**
     * Holds only the keys that were set; an absent key reads back as null through opt. getJson
     * returns this same object, so edits made through it show up in the getters.
     */
    private JSONObject json;

    public ProjectContext copy() {
        return ProjectContext.fromJson(this.json);
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProjectContext)) {
            return false;
        }
        // Equality depends only on the JSON contents, so two separately built contexts with the
        // same fields are equal.
        return EqualityUtils.areJsonEqual(this.json, ((ProjectContext) other).getJson());
    }

    public ContextRef getLibrary() {
        // A missing key gives null and so a null result; a stored value that is not a JSONObject
        // makes this cast throw ClassCastException.
        JSONObject libraryJson = (JSONObject) (this.json.opt(LIBRARY));
        if (libraryJson != null) {
            return ContextRef.fromJson(libraryJson);
        }
        return null;
    }

    public ContextRef getProject() {
        JSONObject projectJson = (JSONObject) (this.json.opt(PROJECT));
        if (projectJson != null) {
            return ContextRef.fromJson(projectJson);
        }
        return null;
    }

    public String getUser() {
        return (String) (this.json.opt(USER));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same constant, so equal contexts always share a hash, even
        // after their JSON is edited in place.
        return 42;
    }

    public void setApplicationName(String applicationName) {
        try {
            if (applicationName != null) {
                this.json.put(APPLICATION_NAME, applicationName);
            } else {
                this.json.remove(APPLICATION_NAME);
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
        }
    }

    public void setLibrary(ContextRef library) {
        try {
            if (library != null) {
                this.json.put(LIBRARY, library.getJson());
            } else {
                this.json.remove(LIBRARY);
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
        }
    }

    public void setProject(ContextRef project) {
        try {
            if (project != null) {
                this.json.put(PROJECT, project.getJson());
            } else {
                this.json.remove(PROJECT);
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
        }
    }

    public void setUser(String user) {
        try {
            if (user != null) {
                this.json.put(USER, user);
            } else {
                this.json.remove(USER);
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
        }
    }

    private ProjectContext(String applicationName, String user, ContextRef project, ContextRef library) {
        this.json = new JSONObject();
        try {
            if (applicationName != null) {
                this.json.put(APPLICATION_NAME, applicationName);
            }
            if (user != null) {
                this.json.put(USER, user);
            }
            if (project != null) {
                this.json.put(PROJECT, project.getJson());
            }
            if (library != null) {
                this.json.put(LIBRARY, library.getJson());
            }
        } catch (JSONException ex) {
            Logger.log(LogLevel.ERROR, "", "", ex);
        }
    }

    private ProjectContext(JSONObject json) {
        // Keeps the object as given; fromJson hands it a deep copy so the caller's JSON stays
        // separate.
        this.json = json;
    }

    public static ProjectContext of(String applicationName, String user, ContextRef project, ContextRef library) {
        return new ProjectContext(applicationName, user, project, library);
    }

    public static ProjectContext fromJson(JSONObject json) {
        return new ProjectContext(JsonUtils.deepCopyObject(json));
    }

    public String getApplicationName() {
        return (String) this.json.opt(APPLICATION_NAME);
    }
}
