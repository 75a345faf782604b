package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener: receives the fixes of a {@link LocationClient}.
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
