/*
 * Applies the map fragment's results on the main thread. One message shows a list of floors,
 * another passes a file path to loadImages, and load_buildings_complete puts the loaded bitmaps on
 * the map view. The first two branch on the Result state code and toast on other codes or a null
 * object. Each step dismisses progressDialog once nothing more is pending.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldato.adapter.MapAdapter;
import com.eldato.data.entity.Result;

import java.util.List;

class HospitalHandler extends Handler {
	final HospitalMapFragment fragment;

	HospitalHandler(HospitalMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result;
		Object msgObject = msg.obj;

		switch (msg.what) {
		case 2131100128:
			if (msgObject != null) {
				result = (Result) msgObject;
				// With state code 9100 the map and title are hidden and the list shows the floors
				// from the result content; 9102 and any other code only toast.
				if (result.getStateCode() == 9100) {
					fragment.mapView.setVisibility(View.GONE);
					fragment.titleText.setVisibility(View.GONE);
					fragment.listView.setVisibility(View.VISIBLE);
					List floorList = (List) result
							.getContent();
					fragment.listView.setAdapter(new MapAdapter(fragment,
							floorList));
				} else if (result.getStateCode() == 9102) {
					fragment.showLongToast("该大楼没有楼层信息");
				} else {
					fragment.showLongToast("发生未知错误,状态码："
							+ result.getStateCode());
				}
			} else {
				fragment.showLongToast();
			}

			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
			break;
		case 2131100137:
			if (msgObject != null) {
				result = (Result) msgObject;
				if (result.getStateCode() == 9000) {
					// On code 9000 the dialog is left open while images load; the
					// load_buildings_complete branch closes it later, while 9002, other codes and
					// a null object close it here.
					fragment.loadImages((String) result.getContent());
				} else if (result.getStateCode() == 9002) {
					fragment.showLongToast("该医院没有平面图");
					if (fragment.progressDialog != null) {
						fragment.progressDialog.dismiss();
					}
				} else {
					fragment.showLongToast("发生未知错误,状态码："
							+ result.getStateCode());
					if (fragment.progressDialog != null) {
						fragment.progressDialog.dismiss();
					}
				}
			} else {
				fragment.showLongToast();
				if (fragment.progressDialog != null) {
					fragment.progressDialog.dismiss();
				}
			}
			break;
		case R.id.load_buildings_complete:
			// loaded decides between showing the bitmaps and a failure toast; either way the
			// dialog is closed and gc runs afterward.
			if (fragment.loaded) {
				fragment.mapView.setBitmaps(fragment.bitmaps);
			} else {
				fragment.showShortToast("平面图加载失败");
			}
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}

			fragment.gc();
			break;
		}
	}
}
