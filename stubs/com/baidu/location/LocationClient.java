package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient. There is no positioning service: the fix
 * comes from the system property {@code baidu.location}, written "latitude,longitude,city"
 * (default {@value #DEFAULT_LOCATION}). start() and requestLocation() each deliver one fix to
 * the registered listeners on the main thread, while the client is started.
 */
public class LocationClient {

	static final String DEFAULT_LOCATION = "39.9,116.4,北京市";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setAK(String key) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		deliverFix();
	}

	public void stop() {
		started = false;
	}

	/** Asks for one more fix; does nothing while the client is stopped. */
	public void requestLocation() {
		if (started) {
			deliverFix();
		}
	}

	private void deliverFix() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// a stop() before this runs cancels the delivery
				if (!started) {
					return;
				}
				BDLocation location = readFix();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation readFix() {
		String[] parts = System.getProperty("baidu.location", DEFAULT_LOCATION).split(",");
		return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
				161, parts[2].trim());
	}
}
