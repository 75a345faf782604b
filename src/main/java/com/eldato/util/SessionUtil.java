/*
 * Session helpers: a connectivity check and a logout routine that wipes the stored user profile.
 */
package com.eldato.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eldato.data.InfoFile_;

public class SessionUtil {

	/**
	 * 网络连接是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {	
		ConnectivityManager connectivifyManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivifyManager.getActiveNetworkInfo();
		// No active network yields null, which counts as unavailable.
		boolean flag = networkInfo == null ? false : networkInfo.isConnected();
		return flag;
	}
	
	public static void clearLoginInfo(Context context) {
		// Auto-login is set to false rather than removed; the cookie removed here is the one
		// HttpUtil sends on .asmx SOAP calls, so later calls stop carrying the session.
		new InfoFile_(context).edit()
				.isAutoLogin().put(false)
				.infoUsername().remove()
				.infoPassword().remove()
				.infoUserId().remove()
				.infoIdCard().remove()
				.infoPhone().remove()
				.infoRealName().remove()
				.infoEmail().remove()
				.infoSex().remove()
				.registCureCard().remove()
				.registFamilyName().remove()
				.registFamilyPhone().remove()
				.infoCookie().remove()
				.registCureCardMap().remove()
				.apply();
	}

}
