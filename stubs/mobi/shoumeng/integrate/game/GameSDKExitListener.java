// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public interface GameSDKExitListener {

	void onExit(int code, String msg);

	void onCancel(int code, String msg);
}
