/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package com.telsatec.common;

import android.util.Log;

public class Logger {

	final static String TAG = "telsatec.snake";

	public static void debug(String mess) {
		Log.d(TAG, mess);
	}

}
