/*
 * Static helpers that write debug and error lines to Android's log, all under one fixed tag.
 */
package com.welbelix.fusionsdk.util;

import android.util.Log;

/**
 * The fusion SDK's log, under one tag.
 */
public class MkLog {

	private static final String TAG = "FusionSDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg, Throwable tr) {
		Log.e(TAG, msg, tr);
	}
}
