/*
 * Application-level hooks for a channel's application class. The test calls onProxyCreate before
 * the adapter's init, which its init needs to succeed.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * What the game's Application calls on the channel's application class.
 */
public interface IApplicationListener {

	void onProxyConfigurationChanged(Configuration config);

	void onProxyAttachBaseContext(Context context);

	void onTerminate();

	void onProxyCreate(Application application);
}
