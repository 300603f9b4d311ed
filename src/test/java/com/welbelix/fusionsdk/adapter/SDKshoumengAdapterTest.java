/*
 * Drives SDKshoumengAdapter end to end under Robolectric against the GameMethod SDK class and
 * checks two outputs: the calls that reach the game's listener, recorded in got, and the lines the
 * SDK logs under its tag, read back by sdk(). Each test clears the SDK's static singleton and
 * builds a fresh Activity. Most tests then run start(), which does the application setup before
 * init, the order init needs. Dialog flows are finished by typing into the newest AlertDialog and
 * pressing its buttons, then draining the main looper so the callbacks have run before the
 * asserts.
 */
package com.welbelix.fusionsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.ISDKListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.shoumeng.integrate.game.GameSDKPaymentListener;
import mobi.shoumeng.integrate.game.method.GameMethod;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKshoumengAdapterTest {

	// what reached the game's ISDKListener, e.g. "onPayFailed[34002, ...]"
	private final List<String> got = new ArrayList<>();
	/**
	 * A dynamic proxy records each listener call as the method name plus its argument array, so
	 * whole call sequences can be compared. Returning null is valid because every ISDKListener
	 * method is void.
	 */
	private final ISDKListener listener = (ISDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ISDKListener.class }, (proxy, method, args) -> {
				got.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
				return null;
			});
	private Activity activity;
	private SDKshoumengAdapter adapter;

	@Before
	public void setUp() throws Exception {
		// GameMethod keeps a static instance, so clearing it by reflection stops the ready flag,
		// the logged-in account and the registered listeners from leaking from one test into the
		// next.
		sdkField("instance").set(null, null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Makes a private field of GameMethod readable. It is used for the static instance and for the
	 * payment listener that the adapter registered.
	 */
	private static Field sdkField(String name) throws Exception {
		Field field = GameMethod.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/**
	 * The application setup must come before init; the first test shows that init alone answers
	 * onInitFailed. got is cleared so that each test asserts only what follows init.
	 */
	private void start() {
		new SDKshoumengApplication().onProxyCreate(activity.getApplication());
		adapter = new SDKshoumengAdapter();
		adapter.init(activity, listener);
		got.clear();
	}

	// what the SDK stand-in logged
	private static String sdk() {
		// Joins every message logged under GameMethod's tag in order, one per line, so tests can
		// search for substrings or strip lines with multiline regexes.
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameMethod")) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/**
	 * Assumes the custom view of the newest dialog is its EditText, as in the login dialog; any
	 * other dialog fails the cast.
	 */
	private static void type(String account) {
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(account);
	}

	/**
	 * The dialog's button handling is posted to the main looper, so idling the looper is what runs
	 * the listener callbacks before the caller asserts.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Every field gets a fixed value so the expected RoleInfo and GameCoinInfo strings can be
	 * written out in full. Only the event fields change per call.
	 */
	private static GameRoleInfo role(int dataType, String dataTypeStr) {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(7);
		role.setServerName("S7");
		role.setRoleID("r1");
		role.setRoleName("Hero");
		role.setFamilyName("Clan");
		role.setRoleLevel(12);
		role.setVipLevel(3);
		role.setCreateRoleTime(1700000000L);
		role.setCoinNum(50);
		role.setDataType(dataType);
		role.setDataTypeStr(dataTypeStr);
		return role;
	}

	@Test
	public void initFailsWithoutApplicationInitThenSucceedsWithIt() {
		// No application setup here, so init is expected to fail with code 31001 and the SDK's
		// message.
		adapter = new SDKshoumengAdapter();
		adapter.init(activity, listener);
		assertEquals(Arrays.asList("onInitFailed[31001, applicationInit was not called]"), got);

		// The label and the debug flag are set before the second init so that they show in the
		// SDK's onCreate log line. There orient=1 is the portrait default, ORIENTATION_PORTRAIT.
		activity.getApplicationInfo().nonLocalizedLabel = "My Game";
		activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		new SDKshoumengApplication().onProxyCreate(activity.getApplication());
		got.clear();
		adapter.init(activity, listener);
		assertEquals(Arrays.asList("onInitSuccess"), got);
		assertTrue(sdk().contains("onCreate game=My Game orient=1 debug=true"));
	}

	@Test
	@Config(qualifiers = "land")
	public void initInLandscapeSendsOrientation2() {
		start();
		assertTrue(sdk().contains("orient=2 debug=false"));
	}

	@Test
	public void loginSucceedsFailsAndCancels() throws Exception {
		start();
		adapter.login(activity, null);
		type("alice");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, got.size());
		// The success argument is the account JSON text. The regex strips the method name and
		// brackets so it can be parsed. The session is a random UUID, so only its presence is
		// checked.
		JSONObject account = new JSONObject(got.get(0).replaceAll("^onLoginSuccess\\[(.*)\\]$", "$1"));
		assertEquals("alice", account.getString("account"));
		assertFalse(account.getString("session").isEmpty());

		got.clear();
		adapter.login(activity, null);
		// OK with nothing typed is expected to fail with 32002. Cancel, in the next press, is
		// expected to fail with 32001.
		press(AlertDialog.BUTTON_POSITIVE);
		adapter.login(activity, null);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("onLoginFailed[32002, no account entered]", "onLoginFailed[32001, 登陆取消]"), got);
	}

	@Test
	public void logoutFailsWhenNobodyIsLoggedInAndSucceedsAfterLogin() {
		start();
		// No login has happened, so the SDK's account is null and logout is expected to fail with
		// 33002.
		adapter.logout(activity);
		assertEquals(Arrays.asList("onLogoutFailed[33002, not logged in]"), got);
		adapter.login(activity, null);
		type("alice");
		press(AlertDialog.BUTTON_POSITIVE);
		got.clear();
		// After a successful login the same call is expected to succeed, and it clears the account
		// again.
		adapter.logout(activity);
		assertEquals(Arrays.asList("onLogoutSuccess"), got);
	}

	@Test
	public void payIsAnsweredUnpaidCancelledOrPaid() throws Exception {
		start();
		FsOrderInfo order = new FsOrderInfo();
		order.setUsBillNo("bill-1");
		// 6.9 at rate 10: the expected PayInfo has totalFee=6 (truncated), ratio=10 passed
		// through, isChange=false and coinName taken from goodsName.
		order.setPayMoney(6.9);
		order.setExchangeGoldRate(10);
		order.setGoodsName("gold");
		// role(3, "") supplies gameServerId=7, and jsPayArgs is null.
		adapter.pay(activity, order, role(3, ""), null);
		assertTrue(sdk().contains("PayInfo{gameServerId=7, cpOrderId=bill-1, totalFee=6, ratio=10, isChange=false, coinName=gold}"));
		// OK makes GameMethod report onPayFinished and then onPayFailed. The expected list has no
		// entry for onPayFinished, only one onPayFailed with 34002.
		press(AlertDialog.BUTTON_POSITIVE);
		adapter.pay(activity, order, role(3, ""), null);
		// Cancel reports onPayFinished and then onPayCancel, which is expected to reach the game
		// as onPayFailed with 34001.
		press(AlertDialog.BUTTON_NEGATIVE);
		// paid: only a test answers so, through the listener the adapter registered
		((GameSDKPaymentListener) sdkField("paymentListener").get(GameMethod.getInstance())).onPaySuccess();
		assertEquals(Arrays.asList("onPayFailed[34002, this stand-in takes no payment]", "onPayFailed[34001, 支付取消]",
				"onPaySuccess"), got);
	}

	@Test
	public void submitGameRoleInfoSendsRoleTypesAndCoinReports() {
		start();
		adapter.submitGameRoleInfo(activity, role(2, ""));
		adapter.submitGameRoleInfo(activity, role(3, ""));
		adapter.submitGameRoleInfo(activity, role(4, ""));
		// Type 5 is not a known role event, so it must add no saveRoleInfo line.
		adapter.submitGameRoleInfo(activity, role(5, ""));
		String role = "RoleInfo{roleId=r1, roleName=Hero, areaId=7, area=S7, sociaty=Clan, vip=3, level=12, "
				+ "roleCreateTime=1700000000, roleType=";
		// The regex drops every logged line that does not start with saveRoleInfo, so only the
		// role reports are compared, in call order.
		assertEquals(role + "createRole}\n" + role + "enterServer}\n" + role + "levelUp}\n",
				sdk().replaceAll("(?m)^(?!saveRoleInfo ).*\n", "").replace("saveRoleInfo ", ""));

		// The coin stamp has to fall between the clock in seconds read before and after the call.
		// A stamp taken from createRoleTime would fail this.
		long before = System.currentTimeMillis() / 1000;
		adapter.submitGameRoleInfo(activity, role(1, "consumeCoin"));
		long after = System.currentTimeMillis() / 1000;
		// The greedy leading .* with (?s) spans lines and lands on the last consumeGameCoin entry,
		// and the lazy group captures that entry's text up to its newline.
		String coin = sdk().replaceAll("(?s).*consumeGameCoin (.*?)\n.*", "$1");
		assertTrue(coin, coin.startsWith("GameCoinInfo{coinNumber=50, roleId=r1, roleName=Hero, roleLevel=12, serverId=7, coinTime="));
		long time = Long.parseLong(coin.replaceAll(".*coinTime=(\\d+)}", "$1"));
		assertTrue(before <= time && time <= after);
	}

	@Test
	public void exitConfirmedReachesTheGameAndCancelledDoesNot() {
		start();
		// The adapter is expected to report that the SDK shows its own exit dialog.
		assertTrue(adapter.isShowExitDialog());
		adapter.exit(activity);
		// Cancel must send nothing to the game.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(got.isEmpty());
		adapter.exit(activity);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("onExit"), got);
	}

	@Test
	public void floatButtonAndLifecycleReachTheSdk() {
		start();
		adapter.showFloatView(activity, true);
		adapter.showFloatView(activity, false);
		adapter.onStart(activity);
		adapter.onRestart(activity);
		adapter.onResume(activity);
		adapter.onPause(activity);
		adapter.onStop(activity);
		adapter.onDestroy(activity);
		Intent data = new Intent("result");
		adapter.onActivityResult(activity, 1, 2, data);
		Configuration config = new Configuration();
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The adapter's onConfigurationChanged and onNewIntent take no Activity, yet the expected
		// log lines name one, so the adapter must supply the Activity it stored at init.
		adapter.onConfigurationChanged(config);
		adapter.onNewIntent(new Intent("new"));
		String sdk = sdk();
		assertTrue(sdk, sdk.contains("float button shown\nfloat button hidden\n"));
		for (String call : new String[] { "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
				"onActivityResult " + activity + " request=1 result=2 " + data,
				"onConfigurationChanged " + activity + " orientation=2", "onNewIntent" }) {
			// Entries without a space are bare method names, and the Activity is appended to match
			// the SDK's log format. onNewIntent still matches because the intent text follows the
			// Activity.
			assertTrue(call, sdk.contains(call.contains(" ") ? call : call + " " + activity));
		}
	}
}
