// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public interface GameSDKPaymentListener {

	void onPaySuccess();

	void onPayFinished(int code, String msg);

	void onPayFailed(int code, String msg);

	void onPayCancel();
}
