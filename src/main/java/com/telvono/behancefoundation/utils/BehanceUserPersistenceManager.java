/*
 * Keeps the logged-in user as a JSON string in the app preferences under LOGGED_IN_USER_DTO and
 * reads it back as a DTO. persistBehanceUserDetails serializes through convertDTOToJson,
 * getBehanceUserDetails checks for the entry and parses it through convertJsonToDTO, and
 * removeBehanceUserDetails deletes it. Only the six fields named by the JSON_KEY constants survive
 * the round trip; every other DTO field comes back unset.
 */
package com.telvono.behancefoundation.utils;

import android.content.Context;

import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.sdk.logger.ILogger;
import com.telvono.sdk.logger.LoggerFactory;

import org.json.JSONObject;

import static com.telvono.behancefoundation.data.dto.enums.BehanceAppStringPreferenceType.LOGGED_IN_USER_DTO;

public class BehanceUserPersistenceManager {
	
	/************* Logger ************/
	
	private static final ILogger logger = LoggerFactory.getLogger(BehanceUserPersistenceManager.class);
	
	/**
	 * Holds no user state itself; each call fetches the preference file through
	 * BehanceAppPreferencesManager.getInstance.
	 */
	private static BehanceUserPersistenceManager instance;
	
	/**
	 * These keys are the stored format; renaming one makes previously saved users read back with
	 * that field empty.
	 */
	private static final String JSON_KEY_DISPLAY_NAME = "display_name";
	private static final String JSON_KEY_FIRST_NAME = "first_name";
	private static final String JSON_KEY_ID = "id";
	private static final String JSON_KEY_LAST_NAME = "last_name";
	private static final String JSON_KEY_USER_NAME = "user_name";
	private static final String JSON_KEY_USER_AVATAR_URL = "user_avatar_url";
	
	private BehanceUserPersistenceManager() {
		// Empty Private constructor
	}
	
	/**
	 * Returns null for a null DTO or if building the JSON throws. Only the six keys below are
	 * written.
	 */
	private String convertDTOToJson(BehanceUserDTO behanceUserDTO) {
		String jsonString = null;
		if(behanceUserDTO != null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(JSON_KEY_DISPLAY_NAME, behanceUserDTO.getDisplayName());
				jsonObject.put(JSON_KEY_FIRST_NAME, behanceUserDTO.getFirstName());
				jsonObject.put(JSON_KEY_ID, behanceUserDTO.getId());
				jsonObject.put(JSON_KEY_LAST_NAME, behanceUserDTO.getLastName());
				jsonObject.put(JSON_KEY_USER_NAME, behanceUserDTO.getUserName());
				// Only the image entry keyed 100 is kept; if getImages() returns null the call
				// throws and the method returns null, and a null map value makes put remove the
				// key, so it reads back as an empty string.
				jsonObject.put(JSON_KEY_USER_AVATAR_URL, behanceUserDTO.getImages().get(100));
				jsonString = jsonObject.toString();
			}
			catch (Exception ex) {
				logger.error(ex, "Problem when converting Behance User DTO to JSON");
			}
		}
		return jsonString;
	}
	
	private BehanceUserDTO convertJsonToDTO(String jsonString) {
		BehanceUserDTO behanceUserDTO = null;
		if(jsonString != null) {
			try {
				// A malformed string throws here before the DTO is created, so the method returns
				// null rather than a half-filled object.
				JSONObject jsonObject = new JSONObject(jsonString);
				behanceUserDTO = new BehanceUserDTO();
				// optString and optInt give "" and 0 for missing keys, so an absent field is not
				// treated as an error.
				behanceUserDTO.setFirstName(jsonObject.optString(JSON_KEY_FIRST_NAME));
				behanceUserDTO.setId(jsonObject.optInt(JSON_KEY_ID));
				behanceUserDTO.setLastName(jsonObject.optString(JSON_KEY_LAST_NAME));
				behanceUserDTO.setDisplayName(jsonObject.optString(JSON_KEY_DISPLAY_NAME));
				behanceUserDTO.setUserName(jsonObject.optString(JSON_KEY_USER_NAME));
				
				behanceUserDTO.addImage(100, jsonObject.optString(JSON_KEY_USER_AVATAR_URL));
			}
			catch (Exception ex) {
				logger.error(ex, "Problem when creating Behance User DTO from JSON [JSON String - %s]", jsonString);
			}
		}
		return behanceUserDTO;
	}
	
	public static BehanceUserPersistenceManager getInstance() {
		if(instance == null) {
			instance = new BehanceUserPersistenceManager();
		}
		return instance;
	}
	
	public BehanceUserDTO getBehanceUserDetails(Context context) {
		BehanceUserDTO behanceUserDTO = null;
		
		BehanceAppPreferencesManager behanceAppPreferencesManager = BehanceAppPreferencesManager.getInstance(context);
		if(behanceAppPreferencesManager.containsPreference(LOGGED_IN_USER_DTO)) {
			String jsonString = behanceAppPreferencesManager.getStringPreference(LOGGED_IN_USER_DTO, null);
			// Skips an empty string, which would fail JSON parsing, and leaves the result null.
			if(jsonString != null && !jsonString.isEmpty()) {
				behanceUserDTO = this.convertJsonToDTO(jsonString);
			}
		}
		
		return behanceUserDTO;
	}
	
	public void persistBehanceUserDetails(Context context, BehanceUserDTO behanceUserDTO) {
		if(behanceUserDTO != null) {
			String jsonString = this.convertDTOToJson(behanceUserDTO);
			BehanceAppPreferencesManager behanceAppPreferencesManager = BehanceAppPreferencesManager.getInstance(context);
			// If conversion returned null, putString with null acts as a removal, so the entry
			// disappears and later reads return null.
			behanceAppPreferencesManager.savePreference(LOGGED_IN_USER_DTO, jsonString);
		}
	}
	
	public void removeBehanceUserDetails(Context context, BehanceUserDTO behanceUserDTO) {
		BehanceAppPreferencesManager behanceAppPreferencesManager = BehanceAppPreferencesManager.getInstance(context);
		// removePreference applies asynchronously, so the entry is gone from memory at once while
		// the disk write may finish later.
		if(behanceAppPreferencesManager.containsPreference(LOGGED_IN_USER_DTO)) {
			behanceAppPreferencesManager.removePreference(LOGGED_IN_USER_DTO);
		}
	}
}
