/*
 * Pairs an identifier string with a list of Uris. The getter returns the very list passed to the
 * constructor, not a copy, so any changes made to it show through.
 */
package app.data.model;

import android.net.Uri;

import java.util.ArrayList;

public class UriListResult {
    private String identifier;
    private ArrayList<Uri> uris;

    public UriListResult(String identifier, ArrayList<Uri> uris) {
        this.identifier = identifier;
        this.uris = uris;
    }

    public ArrayList<Uri> getUris() {
        return uris;
    }

    public String getIdentifier() {
        return identifier;
    }
}
