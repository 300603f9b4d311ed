/*
 * The game calls init once with its Activity and listener; init stores both and only then calls
 * initSDK. After that the game calls login, logout, pay, exit and the lifecycle hooks, and only
 * the abstract ones must be implemented. Every outcome returns through the protected after*
 * methods, which read the stored listener. The optional hooks have empty defaults. The stored
 * Activity is shared state: it backs isLandScape, isDebugMode and getAppActivity, so all of these
 * need init to have run first.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.ISDKListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * What a game calls. A channel adapter extends it and reports each result through the after*
 * methods, which hand it on to the game's ISDKListener.
 */
public abstract class BaseAdapter {

	private Activity appActivity;
	private ISDKListener sdkListener;

	/**
	 * Both fields are set before initSDK runs, so a subclass may report through afterInitSDK or
	 * read getAppActivity from inside initSDK. Until init has run, sdkListener and appActivity are
	 * null, and any after* call, isLandScape or isDebugMode throws NullPointerException.
	 */
	public void init(Activity activity, ISDKListener listener) {
		appActivity = activity;
		sdkListener = listener;
		initSDK(activity);
	}

	public abstract void initSDK(Activity activity);

	public abstract void login(Activity activity, String msg);

	public abstract void logout(Activity activity);

	public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs);

	public abstract void exit(Activity activity);

	/**
	 * Optional hooks: the default bodies ignore the call, so a channel without role reports or a
	 * float view needs no override.
	 */
	public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
	}

	public void showFloatView(Activity activity, boolean isShow) {
	}

	// true when the channel SDK shows its own exit dialog
	public boolean isShowExitDialog() {
		return false;
	}

	/**
	 * The lifecycle methods below are empty by default; a subclass overrides only the ones its
	 * channel needs.
	 */
	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration config) {
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * Each after* method forwards at once on the caller's thread and keeps no state. A channel
	 * that reports twice therefore reaches the game twice.
	 */
	protected void afterInitSDK() {
		sdkListener.onInitSuccess();
	}

	protected void afterInitSDKFailed(int code, String msg) {
		sdkListener.onInitFailed(code, msg);
	}

	protected void afterLoginSDK(String loginAccount) {
		sdkListener.onLoginSuccess(loginAccount);
	}

	protected void afterLoginSDKFailed(int code, String msg) {
		sdkListener.onLoginFailed(code, msg);
	}

	protected void afterLogoutSDK() {
		sdkListener.onLogoutSuccess();
	}

	protected void afterLogoutSDKFailed(int code, String msg) {
		sdkListener.onLogoutFailed(code, msg);
	}

	protected void afterPaySDK() {
		sdkListener.onPaySuccess();
	}

	protected void afterPaySDKFailed(int code, String msg) {
		sdkListener.onPayFailed(code, msg);
	}

	protected void afterExitSDK() {
		sdkListener.onExit();
	}

	// the channel's account fields as JSON text, e.g. {"account":"alice","session":"..."}
	protected String getApiLoginAccount(HashMap<String, String> accountMap) {
		// The key order in the text follows HashMap iteration and is not fixed, so callers should
		// parse the result rather than compare it as a string.
		return new JSONObject(accountMap).toString();
	}

	protected boolean isLandScape() {
		// Reads the configuration on every call, so it follows a rotation after init. Square or
		// undefined orientations count as not landscape.
		return appActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	protected boolean isDebugMode() {
		// True only when the app's flags include FLAG_DEBUGGABLE, as in a debuggable build.
		return (appActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	protected Activity getAppActivity() {
		return appActivity;
	}
}
