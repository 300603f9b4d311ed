/*
 * Runs one whole game session as a single JUnit test so its output can be read: the SDK's log goes
 * to standard output, and a listener prints each result the game receives. In order it does the
 * application setup and init, a login with a typed account, an enter-server role report, a payment
 * and, when the adapter owns the exit dialog, exit. Every dialog is confirmed with its positive
 * button, and nothing is asserted.
 */
package com.welbelix.fusionsdk.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.ISDKListener;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: a game's part, under Robolectric as the host. Run: mvn -B test -Dtest=SDKshoumengExample
 */
@RunWith(RobolectricTestRunner.class)
public class SDKshoumengExample {

	@Test
	public void run() {
		// Set before any SDK call so that the SDK's log lines interleave with the printed game
		// results.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The application setup comes before init; without it init reports failure.
		new SDKshoumengApplication().onProxyCreate(activity.getApplication());
		SDKshoumengAdapter adapter = new SDKshoumengAdapter();
		// the game's listener: prints each result it gets
		adapter.init(activity, (ISDKListener) Proxy.newProxyInstance(ISDKListener.class.getClassLoader(),
				new Class<?>[] { ISDKListener.class }, (proxy, method, args) -> {
					System.out.println("game got: " + method.getName() + (args == null ? "" : Arrays.toString(args)));
					return null;
				}));

		adapter.login(activity, null);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("alice");
		press();

		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(1);
		role.setRoleID("r1");
		role.setRoleName("Hero");
		role.setDataType(3);
		role.setDataTypeStr("enterServer");
		adapter.submitGameRoleInfo(activity, role);

		FsOrderInfo order = new FsOrderInfo();
		order.setUsBillNo("order-1");
		order.setPayMoney(6);
		order.setExchangeGoldRate(10);
		order.setGoodsName("gold");
		// OK on the pay dialog makes GameMethod answer unpaid, so the game is expected to print a
		// pay failure rather than a success.
		adapter.pay(activity, order, role, null);
		press();

		// exit is only called when the adapter says the SDK shows its own dialog, because press
		// needs a dialog to click.
		if (adapter.isShowExitDialog()) {
			adapter.exit(activity);
			press();
		}
	}

	/**
	 * Always clicks the positive button of the newest dialog, then idles the main looper so its
	 * callbacks run before the next step.
	 */
	private static void press() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
