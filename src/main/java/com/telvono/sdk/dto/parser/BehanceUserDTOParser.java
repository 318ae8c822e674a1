package com.telvono.sdk.dto.parser;

import com.telvono.behancefoundation.data.dto.BehanceUserDTO;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a user object of the API (the keys BehanceUser maps) into the legacy BehanceUserDTO. */
public class BehanceUserDTOParser {

    public BehanceUserDTO parse(JSONObject json) throws JSONException {
        BehanceUserDTO user = new BehanceUserDTO();
        user.setId(json.getInt("id"));
        user.setFirstName(json.optString("first_name"));
        user.setLastName(json.optString("last_name"));
        user.setDisplayName(json.optString("display_name"));
        user.setUserName(json.optString("username"));
        JSONObject images = json.optJSONObject("images");
        JSONObject sizes = images == null ? null : images.optJSONObject("sizes");
        if (sizes != null) {
            // avatar urls keyed by their pixel size
            for (Iterator<String> keys = sizes.keys(); keys.hasNext(); ) {
                String size = keys.next();
                user.addImage(Integer.parseInt(size), sizes.getString(size));
            }
        }
        return user;
    }
}
