package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's engine error listener (network and key check errors).
 */
public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
