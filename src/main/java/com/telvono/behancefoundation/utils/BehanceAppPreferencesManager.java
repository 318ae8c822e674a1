/*
 * Wraps one private SharedPreferences file in a lazily created singleton and offers typed save,
 * read and remove calls for boolean, int, long and String entries. Each call turns its enum key
 * into a stored key with name(), so all the typed sections read and write the same file, and
 * constants with the same name in two enum types share one entry. Saves block and report success,
 * while removals are queued and return nothing.
 */
package com.telvono.behancefoundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvono.behancefoundation.data.dto.enums.BehanceAppBooleanPreferenceType;
import com.telvono.behancefoundation.data.dto.enums.BehanceAppIntPreferenceType;
import com.telvono.behancefoundation.data.dto.enums.BehanceAppLongPreferenceType;
import com.telvono.behancefoundation.data.dto.enums.BehanceAppStringPreferenceType;

/**
 * Android Shared Preference Manager
 */
public class BehanceAppPreferencesManager {
	
	/*************** App Preferences Manager ***************/
	
	private SharedPreferences sharedPreferences;
	/**
	 * Created once by getInstance and kept afterwards, so the Context passed first decides which
	 * file is opened.
	 */
	private static BehanceAppPreferencesManager instance;
	
	public static final String BEHANCE_NETWORK_APP_SHARED_PREFERENCES_KEY = "BEHANCE_NETWORK_APP_SHARED_PREFERENES_KEY";
	
	private BehanceAppPreferencesManager(Context activityContext) {
		// Open app Shared Preferences instance
		if(this.sharedPreferences == null) {
			// The field is always null when the constructor runs, so this branch runs on each
			// construction; MODE_PRIVATE limits the file to this app.
			this.sharedPreferences = activityContext.getSharedPreferences(BEHANCE_NETWORK_APP_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		}
	}
	
	/**
	 * Drops every key in the file at once, whatever its type, and returns commit's result, which
	 * is false if the write failed.
	 */
	public boolean clearAppPreferences() {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.clear();
		return editor.commit();
	}
	
	/**
	 * Later calls return the existing instance and ignore their Context argument.
	 */
	public static BehanceAppPreferencesManager getInstance(Context context) {
		if(instance == null) {
			instance = new BehanceAppPreferencesManager(context);
		}
		return instance;
	}
	
	
	/*************** Boolean Preferences ***************/
	
	public boolean savePreference(BehanceAppBooleanPreferenceType key, boolean value) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.putBoolean(key.name(), value);
		// commit writes synchronously and returns whether the change reached storage, so the
		// caller waits for the disk write.
		return editor.commit();
	}
	
	public boolean getBooleanPreference(BehanceAppBooleanPreferenceType key) {
		// An entry that was never saved reads as false.
		return this.getBooleanPreference(key, false);
	}
	
	public boolean getBooleanPreference(BehanceAppBooleanPreferenceType key, boolean defaultValue) {
		return this.sharedPreferences.getBoolean(key.name(), defaultValue);
	}
	
	public void removePreference(BehanceAppBooleanPreferenceType key) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.remove(key.name());
		// apply queues the disk write and reports no failure, unlike the save methods; reads made
		// right after already see the removal in memory.
		editor.apply();
	}
	
	/*************** Int Preferences ***************/
	
	public boolean savePreference(BehanceAppIntPreferenceType key, int value) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.putInt(key.name(), value);
		return editor.commit();
	}
	
	public int getIntPreference(BehanceAppIntPreferenceType key, int defaultValue) {
		return this.sharedPreferences.getInt(key.name(), defaultValue);
	}
	
	public void removePreference(BehanceAppIntPreferenceType key) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.remove(key.name());
		editor.apply();
	}
	
	/*************** Long Preferences ***************/
	
	public boolean savePreference(BehanceAppLongPreferenceType key, long value) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.putLong(key.name(), value);
		return editor.commit();
	}
	
	public long getLongPreference(BehanceAppLongPreferenceType key) {
		// An entry that was never saved reads as 0.
		return this.getLongPreference(key, 0);
	}
	
	public long getLongPreference(BehanceAppLongPreferenceType key, long defaultValue) {
		return this.sharedPreferences.getLong(key.name(), defaultValue);
	}
	
	public void removePreference(BehanceAppLongPreferenceType key) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.remove(key.name());
		editor.apply();
	}
	
	/*************** String Preferences ***************/
	
	public boolean containsPreference(BehanceAppStringPreferenceType key) {
		// Lets callers tell an absent entry from a stored one, since a getter returns its default
		// both for a missing key and for a stored value equal to that default.
		return this.sharedPreferences.contains(key.name());
	}
	
	public boolean savePreference(BehanceAppStringPreferenceType key, String value) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.putString(key.name(), value);
		return editor.commit();
	}
	
	public String getStringPreference(BehanceAppStringPreferenceType key) {
		// An entry that was never saved reads as null.
		return this.getStringPreference(key, null);
	}
	
	public String getStringPreference(BehanceAppStringPreferenceType key, String defaultValue) {
		return this.sharedPreferences.getString(key.name(), defaultValue);
	}
	
	public void removePreference(BehanceAppStringPreferenceType key) {
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		editor.remove(key.name());
		editor.apply();
	}
	
}
