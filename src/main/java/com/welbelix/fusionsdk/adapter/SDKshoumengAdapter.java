/*
 * Connects the fusion framework's BaseAdapter hooks to the shoumeng GameMethod singleton, in both
 * directions. doInit registers listeners for init, login, logout, payment and exit, applies the
 * screen orientation, debug flag and game name, and only then calls GameMethod.onCreate, so the
 * callbacks are in place before the SDK starts. Login, logout, pay and exit calls go straight to
 * the SDK, and their results come back only through those listeners. The listeners turn each SDK
 * outcome into the matching after* call with fixed framework codes. Each lifecycle method runs the
 * super hook first and then forwards to the SDK.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import java.util.HashMap;

import mobi.shoumeng.integrate.game.GameCoinInfo;
import mobi.shoumeng.integrate.game.GameSDKExitListener;
import mobi.shoumeng.integrate.game.GameSDKInitListener;
import mobi.shoumeng.integrate.game.GameSDKLoginListener;
import mobi.shoumeng.integrate.game.GameSDKLogoutListener;
import mobi.shoumeng.integrate.game.GameSDKPaymentListener;
import mobi.shoumeng.integrate.game.PayInfo;
import mobi.shoumeng.integrate.game.RoleInfo;
import mobi.shoumeng.integrate.game.UserInfo;
import mobi.shoumeng.integrate.game.method.GameMethod;

import org.json.JSONObject;

public class SDKshoumengAdapter extends BaseAdapter {

	// SDK初始化，提供Activity，用于打开相关界面
	public void initSDK(Activity activity) {
		// All setup happens in doInit, so the listeners are registered every time initSDK runs.
		doInit(activity);
	}
	
	private void doInit(Activity activity){
		// 设置SDK初始化回调
        GameMethod.getInstance().setGameSDKInitListener(new GameSDKInitListener() {
            @Override
            public void onInitSuccess() {
            	afterInitSDK();
            }

            @Override
            public void onInitFailed(int code, String msg) {
            	// The SDK's own error code is dropped: the framework always receives 31001 along
            	// with the SDK message.
            	afterInitSDKFailed(31001, msg);
            }

        });
        
       // 设置SDK登录回调
        GameMethod.getInstance().setGameSDKLoginListener(new GameSDKLoginListener() {
        	
            //登陆成功
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
            	// The login account and session ID are packed under the keys "account" and
            	// "session", and getApiLoginAccount turns them into the value handed to
            	// afterLoginSDK.
            	HashMap<String, String> accountHashMap = new HashMap<String, String>();
            	accountHashMap.put("account", userInfo.getLoginAccount());
            	accountHashMap.put("session", userInfo.getSessionId());
            	afterLoginSDK(getApiLoginAccount(accountHashMap));
            }

            //登陆失败
            @Override
            public void onLoginFailed(int code, String msg) {
            	// A failure is reported as 32002, while a user cancel below is reported as 32001,
            	// so callers can tell the two apart.
            	afterLoginSDKFailed(32002, msg);
            }

            //登陆取消
            @Override
            public void onLoginCancel() {
            	afterLoginSDKFailed(32001, "登陆取消");
            }
        });
        
        // 设置注销事件回调
        GameMethod.getInstance().setGameSDKLogoutListener(new GameSDKLogoutListener() {

        	//登出/注销 成功
            @Override
            public void onLogoutSuccess() {
            	afterLogoutSDK();
            }

            //登出/注销 失败
            @Override
            public void onLogoutFailed(int code, String msg) {
            	afterLogoutSDKFailed(33002, msg);
            }

        });
        
        
        // Payment success goes to afterPaySDK, failure to 34002 and cancel to 34001; onPayFinished
        // is only logged and makes no framework callback.
        GameMethod.getInstance().setGameSDKPaymentListener(new GameSDKPaymentListener() {

        	//支付成功
            @Override
            public void onPaySuccess() {
            	afterPaySDK();
            }

            //支付结束，只记录日志
            @Override
            public void onPayFinished(int code, String msg) {
            	MkLog.d("---onPayFinished--- result:" + msg);
            }

            //支付失败
            @Override
            public void onPayFailed(int code, String msg) {
            	afterPaySDKFailed(34002, msg);
            }

            //支付取消
            @Override
            public void onPayCancel() {
            	afterPaySDKFailed(34001, "支付取消");
            }
        });
        
      
        // 注意，此处屏幕是横竖屏，请根据相应的屏幕朝向调用：横屏传2，竖屏传1
        if (isLandScape() ) {
        	GameMethod.setScreentOrient(2);
        } else {
        	GameMethod.setScreentOrient(1);
        }
        
        
        // The SDK's debug output follows the framework's isDebugMode setting.
        GameMethod.setDebug(isDebugMode());

        GameMethod.getInstance().setGameSDKExitListener(new GameSDKExitListener() {

            @Override
            public void onExit(int code, String msg) {
                // Only a confirmed exit reaches afterExitSDK; a cancelled exit is just logged and
                // the game keeps running.
                afterExitSDK();
            }

            @Override
            public void onCancel(int code, String msg) {
            	MkLog.d("---Exit:onCancel--- result:" + msg);
            }

        });
        
        //游戏的名称
        GameMethod.getInstance().setGameName(MkUtil.getAppName(activity));
        
        // This runs after every listener and setting above has been applied.
        GameMethod.getInstance().onCreate(activity);
	}

	// 执行登录
	public void login(Activity activity, String msg) {
		// The msg argument is not passed on; the outcome arrives through the login listener
		// registered in doInit.
		GameMethod.getInstance().login(activity);
	}
	
	// 注销
	public void logout(Activity activity) {
		GameMethod.getInstance().logout(activity);
	}
	
	/**
	 * Builds the SDK payment from the order and role, and the result comes back through the
	 * payment listener.
	 */
	public void pay(final Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs) {
		PayInfo payInfo = new PayInfo();
        payInfo.setGameServerId(roleInfo.getServerID());
        payInfo.setCpOrderId(orderInfo.getUsBillNo());
        // The cast truncates any fraction of the pay money, so 6.9 becomes 6.
        payInfo.setTotalFee((int)orderInfo.getPayMoney());
        payInfo.setRatio(orderInfo.getExchangeGoldRate());
        payInfo.setIsChange(false);
        payInfo.setCoinName(orderInfo.getGoodsName());     
        GameMethod.getInstance().pay(activity, payInfo);
	}
	
	/**
	 * Data types 2, 3 and 4 are reported to the SDK as createRole, enterServer and levelUp, and
	 * any other value sends nothing. Separately, a type string of "consumeCoin" also reports coin
	 * use. Because equals is called on getDataTypeStr, a null string throws NullPointerException.
	 */
	public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
		super.submitGameRoleInfo(activity, roleInfo);
		String dataType = null;
		if (roleInfo.getDataType() == 2){		// 创建角色
			dataType = "createRole";
		}
		else if (roleInfo.getDataType() == 4) {	// 角色升级
			dataType = "levelUp";
		}
		else if (roleInfo.getDataType() == 3) {	// 进入游戏
			dataType = "enterServer";
		}
		// For example, a data type of 1 leaves dataType null, so saveRoleInfo is not called.
		if (dataType != null)
			onSubmitGameRole(activity, roleInfo, dataType);
		if(roleInfo.getDataTypeStr().equals("consumeCoin")){
			this.consumeGameCoin(roleInfo);
		}
	}
	
	private void onSubmitGameRole(Activity activity, GameRoleInfo roleInfo, String dataType) {
		RoleInfo data = new RoleInfo();
		data.setRoleId(roleInfo.getRoleID());
		data.setRoleName(roleInfo.getRoleName());
		// The SDK takes the server ID, VIP level and role level as strings, so each numeric value
		// is converted with String.valueOf.
		data.setAreaId(String.valueOf(roleInfo.getServerID()));
		data.setArea(roleInfo.getServerName());
		// 家族名称
		data.setSociaty(roleInfo.getFamilyName());
		data.setVip(String.valueOf(roleInfo.getVipLevel()));
		data.setLevel(String.valueOf(roleInfo.getRoleLevel()));
		data.setRoleCreateTime(roleInfo.getCreateRoleTime());
		//角色数据类型
		// createRole           创建角色
		// enterServer             登陆游戏
		// levelUp               提升等级  
        data.setRoleType(dataType);
		GameMethod.getInstance().saveRoleInfo(activity, data);
	}
	
	/**
	 * Any exception while building or sending the coin record is caught and logged, so it never
	 * reaches submitGameRoleInfo.
	 */
	private void consumeGameCoin(GameRoleInfo roleInfo) {
		try{
			GameCoinInfo gameCoinInfo=new GameCoinInfo();
			// Every field is filled from the role info, and the time is in whole seconds.
			gameCoinInfo.setCoinNumber(roleInfo.getCoinNum());
			gameCoinInfo.setRoleId(roleInfo.getRoleID());
			gameCoinInfo.setRoleName(roleInfo.getRoleName());
			gameCoinInfo.setRoleLevel(String.valueOf(roleInfo.getRoleLevel()));
			gameCoinInfo.setServerId(String.valueOf(roleInfo.getServerID()));
			// Integer division drops the milliseconds, so 12999 ms becomes 12.
			gameCoinInfo.setCoinTime(System.currentTimeMillis() / 1000);
            
			// getAppActivity is used because this path receives no Activity.
			GameMethod.getInstance().consumeGameCoin(getAppActivity(), gameCoinInfo);
		}catch (Exception e){
			MkLog.e(e.getMessage(), e);
		}
        
	}
	
	public void exit(Activity activity) {
		GameMethod.getInstance().exit(activity);
	}
	
	public boolean isShowExitDialog() {
		// Always returns true, whatever the SDK state.
		return true;
	}
	
	public void showFloatView(Activity activity, boolean isShow) {
		super.showFloatView(activity, isShow);
		// The framework's float-view handling runs first, and then the SDK float button is shown
		// or hidden to match.
		GameMethod.getInstance().showFloatButton(activity, isShow);
	}
	
	public void onStop(Activity activity) {
		super.onStop(activity);
		GameMethod.getInstance().onStop(activity);
	}
	
	public void onResume(Activity activity) {
		super.onResume(activity);
		GameMethod.getInstance().onResume(activity);
	}
	
	public void onPause(Activity activity) {
		super.onPause(activity);
		GameMethod.getInstance().onPause(activity);
	}
	
	public void onStart(Activity activity) {
		super.onStart(activity);
		GameMethod.getInstance().onStart(activity);
	}
	
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		GameMethod.getInstance().onRestart(activity);
	}
	
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		GameMethod.getInstance().onDestroy(activity);
	}
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		GameMethod.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}
	
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// The configuration callback carries no Activity, so getAppActivity supplies one to the
		// SDK.
		GameMethod.getInstance().onConfigurationChanged(getAppActivity(), config);
	}
	
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameMethod.getInstance().onNewIntent(getAppActivity(), getAppActivity().getIntent());
	}
	
	
}
