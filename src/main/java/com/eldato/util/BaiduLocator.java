/*
 * Starts periodic location updates from the Baidu location SDK, delivering each fix to the
 * caller's listener.
 */
package com.eldato.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocator {

	/**
	 * Key passed to setAK on every client that startLocation creates.
	 */
	public static String appKey = "YOUR_BAIDU_AK";

	public LocationClient locationClient = null;
	public BDLocation lastLocation = null;
	public int scanMode = 0;

	/**
	 * Builds a new client for context, registers listener before start so the first fix reaches
	 * it, and applies all options before starting.
	 */
	public void startLocation(Context context, BDLocationListener listener) {
		locationClient = new LocationClient(context);
		locationClient.setAK(appKey);
		locationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setProdName("eldatoMap"); // 设置产品线名称
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");		// 返回的定位结果是百度经纬度
		option.setScanSpan(5000);			// 设置发起定位请求的间隔时间为5000ms
		option.disableCache(false);			// 不禁用缓存定位
		locationClient.setLocOption(option);
		locationClient.start();
	}

}
