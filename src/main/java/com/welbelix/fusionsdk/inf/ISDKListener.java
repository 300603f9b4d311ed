/*
 * The game implements these callbacks. Each after* method in BaseAdapter calls exactly one of
 * them, and the failure callbacks carry the adapter's code and message.
 */
package com.welbelix.fusionsdk.inf;

/**
 * What the game implements to get the results of the adapter's calls.
 */
public interface ISDKListener {

	void onInitSuccess();

	void onInitFailed(int code, String msg);

	void onLoginSuccess(String loginAccount);

	void onLoginFailed(int code, String msg);

	void onLogoutSuccess();

	void onLogoutFailed(int code, String msg);

	void onPaySuccess();

	void onPayFailed(int code, String msg);

	void onExit();
}
