/*
 * Hooks the shoumeng SDK into the application lifecycle: only onProxyCreate does any work, calling
 * applicationInit through GameMethod.getInstance(application), and the other callbacks are empty.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.inf.IApplicationListener;

import mobi.shoumeng.integrate.game.method.GameMethod;

public class SDKshoumengApplication implements IApplicationListener {
	
	public void onProxyConfigurationChanged(
			Configuration config) {

	}

	public void onProxyAttachBaseContext(Context context) {

	}

	public void onTerminate() {

	}

	public void onProxyCreate(Application application) {
		// SDK初始化
		GameMethod.getInstance(application).applicationInit(application);
	}

}
