/*
 * Holds SDK-wide state in static fields. init creates fresh login, user, game and channel objects,
 * fills the game and channel objects from the app's manifest meta-data, and records a device
 * identifier. The getters return null until init has run.
 */
package com.almevio.wmly.session;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.Stack;
import com.almevio.wmly.domain.ChannelInfo;
import com.almevio.wmly.domain.GameInfo;
import com.almevio.wmly.domain.LoginInfo;
import com.almevio.wmly.domain.UserInfo;

public class SdkSession {
	public static String appKey;
	public static String appId;
	private static GameInfo gameInfo;
	private static ChannelInfo channelInfo;
	private static LoginInfo loginInfo;
	private static UserInfo userInfo;
	private static String deviceId = "";

	public static LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public static GameInfo getGameInfo() {
		return gameInfo;
	}

	/**
	 * The info objects must be created before readMetaData runs, because it calls setters on
	 * gameInfo and channelInfo. Calling init again replaces all four objects.
	 */
	public static void init(Activity activity) {

		loginInfo = new LoginInfo();

		userInfo = new UserInfo();

		gameInfo = new GameInfo();

		channelInfo = new ChannelInfo();
		readMetaData(activity);

		deviceId = readDeviceId(activity);

	}

	/**
	 * Returns an empty string unless the device runs API 28 or lower and READ_PHONE_STATE is
	 * granted (0 equals PackageManager.PERMISSION_GRANTED).
	 */
	public static String readDeviceId(Context context) {
		String deviceId = "";
		int buildVersionSDK = Build.VERSION.SDK_INT;

		if (buildVersionSDK <= 28) {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == 0) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				deviceId = Stack.getDeviceId(telephonyManager);
			}
		}
		return deviceId;
	}

	public static void readMetaData(Context context) {

		PackageManager packageManager = context.getPackageManager();
		try {
			ApplicationInfo packageInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			Bundle bundle = packageInfo.metaData;
			// Without meta-data, every field keeps its earlier value. getInt yields 0 for a
			// missing key, so an absent game id becomes "0", and getString yields null.
			if (bundle != null) {
				// 获取配置文件中的字段
				gameInfo.setGameid(bundle.getInt("Wmlysdk_GameId") + "");

				// The channel ID is always set to an empty string, whatever the meta-data
				// contains.
				channelInfo.setChannelID("");

				channelInfo.setChannelName(bundle.getString("Wmlysdk_ChannelName"));

				Log.e("Wsdk", gameInfo.getGameid() + "    " + channelInfo.getChannelID());

				appKey = bundle.getString("sdk_appkey");
				appId = bundle.getInt("sdk_appid") + "";
			}

		} catch (PackageManager.NameNotFoundException e) {
			// The error is only logged, so fields keep their earlier values.
			Log.e("Wsdk", "gameid or ChannelId 获取失败");
			e.printStackTrace();
		}

	}


	/**
	 * Logs the ANDROID_ID value at error level before returning it.
	 */
	public static String getAndroidId(Context context) {
		String androidId = Stack.systemGetString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		Log.e("sdk androidid:", androidId);
		return androidId;

	}


}
