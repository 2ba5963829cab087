/*
 * Robolectric tests for SdkSession's static state. Init reads game, channel and app settings from
 * the application's manifest meta-data, and reading the device ID depends on the API level and the
 * READ_PHONE_STATE permission. The Android ID comes from secure settings. The tests change shared
 * state, such as SDK_INT, SdkSession's static fields and the package manager's package info, so
 * each assertion relies on the calls made before it in the same test.
 */
package com.almevio.wmly.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void setMetaData(Bundle bundle) {
		// Writes the bundle straight into the shadowed package info's application meta-data so the
		// next init sees it; passing null removes all meta-data.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
	}

	@Test
	public void initReadsMetaData() {
		Bundle bundle = new Bundle();
		// The game ID is stored as an int, but the assertion expects the string "1001", so init
		// must turn it into text.
		bundle.putInt("Wmlysdk_GameId", 1001);
		bundle.putString("Wmlysdk_ChannelName", "store");
		bundle.putString("sdk_appkey", "key");
		bundle.putInt("sdk_appid", 42);
		setMetaData(bundle);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkSession.init(activity);
		assertEquals("1001", SdkSession.getGameInfo().getGameid());
		// No channel ID key is supplied, so init should leave an empty string here rather than
		// null.
		assertEquals("", SdkSession.getChannelInfo().getChannelID());
		assertEquals("store", SdkSession.getChannelInfo().getChannelName());
		assertEquals("key", SdkSession.appKey);
		// sdk_appid is put as the int 42 and comes back as the string "42".
		assertEquals("42", SdkSession.appId);

		// With meta-data cleared, the game ID and channel name become null, while appKey keeps
		// "key", so init must not reset appKey.
		setMetaData(null);
		SdkSession.init(activity);
		assertNull(SdkSession.getGameInfo().getGameid());
		assertNull(SdkSession.getChannelInfo().getChannelName());
		assertEquals("key", SdkSession.appKey);
	}

	@Test
	public void readDeviceIdOnlyAtApi28WithPermission() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei");
		// SDK_INT is forced to 28 by reflection so that readDeviceId takes its API-28 path.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		// Without READ_PHONE_STATE, the result is the empty string instead of the shadowed "imei".
		assertEquals("", SdkSession.readDeviceId(app));
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertEquals("imei", SdkSession.readDeviceId(app));
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		// At API 35 the empty string comes back even though the permission is still granted.
		assertEquals("", SdkSession.readDeviceId(app));
	}

	@Test
	public void getAndroidIdReadsSecureSetting() {
		// Seeds ANDROID_ID in the shadow content resolver so getAndroidId returns exactly that
		// string.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", SdkSession.getAndroidId(app));
	}
}
