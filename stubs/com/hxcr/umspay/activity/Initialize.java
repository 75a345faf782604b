package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.hxcr.umspay.util.Utils;

/**
 * Stand-in for the umspay payment plug-in's payment screen. There is no payment service here: it
 * records an unpaid result (a response code other than "0000") and closes at once.
 */
public class Initialize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setPayResult("<respCode>9999</respCode>");
		finish();
	}
}
