// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public interface GameSDKLoginListener {

	void onLoginSuccess(UserInfo userInfo);

	void onLoginFailed(int code, String msg);

	void onLoginCancel();
}
