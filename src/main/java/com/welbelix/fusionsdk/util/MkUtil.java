/*
 * Returns the label that the package manager resolves for the app, as a String. In the test, a
 * nonLocalizedLabel set on the ApplicationInfo comes back as is.
 */
package com.welbelix.fusionsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class MkUtil {

	// the application's label
	public static String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
	}
}
