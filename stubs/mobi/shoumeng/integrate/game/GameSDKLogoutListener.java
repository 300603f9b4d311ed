// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public interface GameSDKLogoutListener {

	void onLogoutSuccess();

	void onLogoutFailed(int code, String msg);
}
