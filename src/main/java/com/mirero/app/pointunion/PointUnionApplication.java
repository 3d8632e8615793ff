/*
 * Sets up process-wide state when the app starts and exposes it through a static singleton.
 * onCreate stores the instance, reads the telephony device id, then initializes the udid, HTTP,
 * crash, data and analytics libraries in that order, and getInstance returns null until it has
 * run. getDeviceKey joins the device id with the udid once the udid library is ready. The cart
 * reload flag and the AppHelper cache are shared through the same instance.
 */
package com.mirero.app.pointunion;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.constants.Constants;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.HttpContextProvider;
import com.mirero.app.pointunion.net.SessionExpiredListener;
import com.mirero.app.pointunion.utils.AppHelper;
import com.mirero.sdk.crash.CrashHandler;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.openudid.UdidManager;

public class PointUnionApplication extends Application
{
	private static PointUnionApplication instance = null;
	private String deviceId = "";
	/**
	 * Cross-screen flag that is read and written only through the singleton's getter and setter;
	 * nothing in this class resets it, so whoever sets it must clear it.
	 */
	boolean cartReloadPending = false;
	
	public boolean getCartReloadPending(){
		return cartReloadPending;
	}
	
	public void setCartReloadPending(boolean data){
		cartReloadPending = data;
	}


	public static PointUnionApplication getInstance()
	{
		return instance;
	}

	public String getDeviceKey()
	{
		// Example: device id "" and udid "abc" give "_abc"; before UdidManager is initialized,
		// only the raw device id is returned, and that may be empty.
		String deviceKey = deviceId;
		if (UdidManager.isInitialized())
		{
			deviceKey =deviceKey + "_" + UdidManager.getUdid();
		}
		return deviceKey;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Constants.ServerEnvironment currentEnvironment = Constants.serverEnvironment;
		Constants.ServerEnvironment environment = Constants.ServerEnvironment.Test;
		// Set before any library is initialized, so code reached from those init calls can already
		// use getInstance.
		instance = this;
		cache = new AppHelper(this);
		
		try
		{
			// Any failure here, including a missing service or permission, leaves deviceId as its
			// empty default.
			final TelephonyManager tm = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			final String tmDevice = tm.getDeviceId();
			if (tmDevice != null)
			{
				deviceId = tmDevice;
			}
		}
		catch (Exception e)
		{
			// device id unavailable, keep the empty default
		}
		
		UdidManager.init(this);
		HttpManager.init(getApplicationContext(), new HttpContextProvider(getApplicationContext().getResources()),new SessionExpiredListener(), true);
		CrashHandler.init(getApplicationContext(), "ExampleCorp/pointunion/crash");
		
		AppDataManager.init(getApplicationContext());
		
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
	}
	private AppHelper cache;
	public AppHelper getCache(){
		return cache;
	}
}
