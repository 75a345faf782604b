package com.eldato.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldato.R;
import com.eldato.data.InfoFile_;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Receiver registered for connectivity changes at start-up. initServer writes the server
 * addresses of the chosen server type from its raw config file into the preferences.
 */
public class NetworkReceiver extends BroadcastReceiver {

	/**
	 * Server types and the raw config file holding their addresses.
	 */
	public enum ServerType {
		dianXin(R.raw.config_develop_local);

		final int configId;

		ServerType(int configId) {
			this.configId = configId;
		}
	}

	private static NetworkReceiver instance;

	private final Context context;

	private NetworkReceiver(Context context) {
		this.context = context.getApplicationContext();
	}

	public static NetworkReceiver getInstance(Context context) {
		// One per application object: made again when that changes (as between Robolectric tests).
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new NetworkReceiver(context);
		}
		return instance;
	}

	/**
	 * Writes urlCenterWs, urlPayWs, urlMemberApi, urlAlipayNotify and urlVersionUpdate at once,
	 * so DataHelper.setCallbackHandler reads them right after this call.
	 */
	public void initServer(ServerType type) {
		Properties config = new Properties();
		InputStream in = context.getResources().openRawResource(type.configId);
		try {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		new InfoFile_(context).edit()
				.urlCenterWs().put(config.getProperty("urlCenterWs"))
				.urlPayWs().put(config.getProperty("urlPayWs"))
				.urlMemberApi().put(config.getProperty("urlMemberApi"))
				.urlAlipayNotify().put(config.getProperty("urlAlipayNotify"))
				.urlVersionUpdate().put(config.getProperty("urlVersionUpdate"))
				.apply();
	}

	/**
	 * Nothing here reacts to a connectivity change; DataHelper reads the network state whenever a
	 * screen sets its callback handler.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
