package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one location fix (latitude, longitude, fix
 * type and city name), as made by {@link LocationClient}.
 */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final int locType;
	private final String city;

	BDLocation(double latitude, double longitude, int locType, String city) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locType = locType;
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 161: a fix from the setting. */
	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}
}
