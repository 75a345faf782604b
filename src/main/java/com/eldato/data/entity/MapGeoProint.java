/*
 * Holds a latitude and longitude pair in degrees as doubles; the setters store any value given,
 * with no range checks.
 */
package com.eldato.data.entity;

/**
 * 地图坐标 (latitude and longitude in degrees)
 */
public class MapGeoProint {

	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
