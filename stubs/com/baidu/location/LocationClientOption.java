package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options. The stand-in client takes its fix from a
 * setting, so these options change nothing.
 */
public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setProdName(String prodName) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void disableCache(boolean disable) {
	}
}
