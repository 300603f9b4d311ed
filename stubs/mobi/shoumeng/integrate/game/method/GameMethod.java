// Stand-in for the channel SDK, an outside sign-in and billing service: plain dialogs for login, pay
// and exit, every payment answered unpaid, and every call logged under one tag.
package mobi.shoumeng.integrate.game.method;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

import mobi.shoumeng.integrate.game.GameCoinInfo;
import mobi.shoumeng.integrate.game.GameSDKExitListener;
import mobi.shoumeng.integrate.game.GameSDKInitListener;
import mobi.shoumeng.integrate.game.GameSDKLoginListener;
import mobi.shoumeng.integrate.game.GameSDKLogoutListener;
import mobi.shoumeng.integrate.game.GameSDKPaymentListener;
import mobi.shoumeng.integrate.game.PayInfo;
import mobi.shoumeng.integrate.game.RoleInfo;
import mobi.shoumeng.integrate.game.UserInfo;

public class GameMethod {

	private static final String TAG = "GameMethod";
	private static final int FAILED = -1;

	private static GameMethod instance;
	private static int screenOrient;
	private static boolean debug;

	private Context context;
	private boolean ready;
	private String gameName;
	private String account;
	private GameSDKInitListener initListener;
	private GameSDKLoginListener loginListener;
	private GameSDKLogoutListener logoutListener;
	private GameSDKPaymentListener paymentListener;
	private GameSDKExitListener exitListener;

	public static GameMethod getInstance() {
		if (instance == null) {
			instance = new GameMethod();
		}
		return instance;
	}

	public static GameMethod getInstance(Context context) {
		getInstance().context = context.getApplicationContext();
		return instance;
	}

	public static void setScreentOrient(int orient) {
		screenOrient = orient;
	}

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	private static void log(String msg) {
		Log.d(TAG, msg);
	}

	public void applicationInit(Application application) {
		ready = true;
		log("applicationInit " + application.getPackageName());
	}

	public void setGameSDKInitListener(GameSDKInitListener listener) {
		initListener = listener;
	}

	public void setGameSDKLoginListener(GameSDKLoginListener listener) {
		loginListener = listener;
	}

	public void setGameSDKLogoutListener(GameSDKLogoutListener listener) {
		logoutListener = listener;
	}

	public void setGameSDKPaymentListener(GameSDKPaymentListener listener) {
		paymentListener = listener;
	}

	public void setGameSDKExitListener(GameSDKExitListener listener) {
		exitListener = listener;
	}

	public void setGameName(String name) {
		gameName = name;
	}

	public void onCreate(Activity activity) {
		log("onCreate game=" + gameName + " orient=" + screenOrient + " debug=" + debug);
		if (ready) {
			initListener.onInitSuccess();
		} else {
			initListener.onInitFailed(FAILED, "applicationInit was not called");
		}
	}

	public void login(Activity activity) {
		log("login");
		final EditText input = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Login").setView(input)
				.setPositiveButton("OK", (dialog, which) -> {
					String name = input.getText().toString().trim();
					if (name.isEmpty()) {
						loginListener.onLoginFailed(FAILED, "no account entered");
						return;
					}
					account = name;
					loginListener.onLoginSuccess(new UserInfo(name, UUID.randomUUID().toString()));
				})
				.setNegativeButton("Cancel", (dialog, which) -> loginListener.onLoginCancel()).show();
	}

	public void logout(Activity activity) {
		log("logout " + account);
		if (account == null) {
			logoutListener.onLogoutFailed(FAILED, "not logged in");
			return;
		}
		account = null;
		logoutListener.onLogoutSuccess();
	}

	// takes no payment: OK answers unpaid
	public void pay(Activity activity, PayInfo payInfo) {
		log("pay " + payInfo);
		new AlertDialog.Builder(activity).setTitle("Pay").setMessage(payInfo.toString())
				.setPositiveButton("OK", (dialog, which) -> {
					String msg = "this stand-in takes no payment";
					paymentListener.onPayFinished(FAILED, msg);
					paymentListener.onPayFailed(FAILED, msg);
				})
				.setNegativeButton("Cancel", (dialog, which) -> {
					paymentListener.onPayFinished(FAILED, "cancelled");
					paymentListener.onPayCancel();
				}).show();
	}

	public void exit(Activity activity) {
		log("exit");
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
				.setPositiveButton("OK", (dialog, which) -> exitListener.onExit(0, "exit"))
				.setNegativeButton("Cancel", (dialog, which) -> exitListener.onCancel(0, "cancelled")).show();
	}

	public void saveRoleInfo(Activity activity, RoleInfo roleInfo) {
		log("saveRoleInfo " + roleInfo);
	}

	public void consumeGameCoin(Activity activity, GameCoinInfo coinInfo) {
		log("consumeGameCoin " + coinInfo);
	}

	public void showFloatButton(Activity activity, boolean isShow) {
		log("float button " + (isShow ? "shown" : "hidden"));
	}

	public void onStart(Activity activity) {
		log("onStart " + activity);
	}

	public void onRestart(Activity activity) {
		log("onRestart " + activity);
	}

	public void onResume(Activity activity) {
		log("onResume " + activity);
	}

	public void onPause(Activity activity) {
		log("onPause " + activity);
	}

	public void onStop(Activity activity) {
		log("onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		log("onDestroy " + activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + activity + " request=" + requestCode + " result=" + resultCode + " " + data);
	}

	public void onConfigurationChanged(Activity activity, Configuration config) {
		log("onConfigurationChanged " + activity + " orientation=" + config.orientation);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		log("onNewIntent " + activity + " " + intent);
	}
}
