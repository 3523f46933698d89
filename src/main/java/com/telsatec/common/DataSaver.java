/*
 * Wraps one SharedPreferences file and a single shared Editor behind static methods. All of them
 * go through the last instance made by newInstance, so that must run before any getter or saver.
 * Writes sit in the editor and reach storage only on commit or when autoCommit is true. Reads go
 * straight to the preferences, so getters do not see uncommitted writes. Arrays are stored as one
 * string joined with a pipe and split back on it.
 */
package com.telsatec.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * SharedPrefence helper,uses "REDANTZGAME-DATA" file as default constants
 * 
 */
public class DataSaver {
	/*
	 * mSharedPreferences we use to save data
	 */
	private SharedPreferences mSharedPreferences;

	/*
	 * Editor so we can save data
	 */
	private SharedPreferences.Editor mEditor;

	/*
	 * singleton mInstance
	 */
	private static DataSaver mInstance;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	private DataSaver(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app.
		mSharedPreferences = context.getSharedPreferences("REDANTZGAME-DATA",
				Context.MODE_PRIVATE);
		// One editor is reused for every write, so pending changes from different callers pile up
		// and are committed together.
		mEditor = mSharedPreferences.edit();

	}

	private DataSaver(Context context, String dbName) {
		mSharedPreferences = context.getSharedPreferences(dbName,
				Context.MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
	}

	private static void checkCommit(boolean autoCommit) {
		if (autoCommit) {
			mInstance.mEditor.commit();
		}
	}

	public static void clearData() {
		// This only marks every key for removal in the editor; nothing is removed until the next
		// commit.
		mInstance.mEditor.clear();
	}

	/**
	 * Commit all changes after save data
	 */
	public static void commit() {
		mInstance.mEditor.commit();
	}

	/**
	 * Get a String array stored by saveArray, split on the "|" separator
	 * 
	 * @param key
	 * @return
	 */
	public static String[] getArray(String key) {
		// A missing key or an empty list gives an empty array, and trailing empty elements are
		// kept, so "a||" gives "a", "", "".
		String value = mInstance.mSharedPreferences.getString(key, "");
		return value.length() == 0 ? new String[0] : value.split("\\|", -1);
	}

	/**
	 * Get a String
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getString(String key, String defaultValue) {
		return mInstance.mSharedPreferences.getString(key, defaultValue);
	}

	/**
	 * Get a integer
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static int getInteger(String key, int defaultValue) {
		return mInstance.mSharedPreferences.getInt(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return mInstance.mSharedPreferences.getBoolean(key, defaultValue);
	}

	public static float getFloat(String key, float defaultValue) {
		return mInstance.mSharedPreferences.getFloat(key, defaultValue);
	}

	/**
	 * Get a long value
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static long getLong(String key, long defaultValue) {
		return mInstance.mSharedPreferences.getLong(key, defaultValue);
	}

	public static DataSaver getInstance() {
		return mInstance;
	}

	/**
	 * Constructor OF DataSaver
	 * 
	 * @param context
	 * @return
	 */
	public static DataSaver newInstance(Context context) {
		// Replaces any earlier instance, and changes left uncommitted in the old editor are never
		// written.
		mInstance = new DataSaver(context);
		return mInstance;
	}

	public static DataSaver newInstance(Context context, String dbName) {
		mInstance = new DataSaver(context, dbName);
		return mInstance;
	}

	/**
	 * Save data with String array. Plz store array as a string first, then get
	 * the array out by calling the [String.split] function
	 * 
	 * @param key
	 * @param value
	 * @param autoCommit
	 */
	public static void saveArray(String key, ArrayList<Object> value,
			boolean autoCommit) {
		// Elements are written in their toString form, so a list of 1, 2, 3 becomes "1|2|3" and
		// comes back from getArray as strings.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.size(); i++) {
			sb.append(value.get(i));
			// No separator follows the last element, so an empty list stores an empty string.
			if (i < value.size() - 1) {
				sb.append("|");
			}
		}
		mInstance.mEditor.putString(key, sb.toString());
		checkCommit(autoCommit);
	}

	public static void saveBoolean(String key, boolean value, boolean autoCommit) {
		mInstance.mEditor.putBoolean(key, value);
		checkCommit(autoCommit);
	}

	public static void saveFloat(String key, float value, boolean autoCommit) {
		mInstance.mEditor.putFloat(key, value);
		checkCommit(autoCommit);
	}

	/**
	 * Save data with String value
	 * 
	 * @param key
	 * @param value
	 * @param autoCommit
	 */
	public static void saveString(String key, String value, boolean autoCommit) {
		mInstance.mEditor.putString(key, value);
		checkCommit(autoCommit);
	}

	/**
	 * Save data with INT value
	 * 
	 * @param key
	 * @param value
	 * @param autoCommit
	 */
	public static void saveInteger(String key, int value, boolean autoCommit) {
		mInstance.mEditor.putInt(key, value);
		checkCommit(autoCommit);
	}

	/**
	 * Save data with long value
	 * 
	 * @param key
	 * @param value
	 * @param autoCommit
	 */
	public static void saveLong(String key, long value, boolean autoCommit) {
		mInstance.mEditor.putLong(key, value);
		checkCommit(autoCommit);
	}
}
