/*
 * Handles clicks for HospitalMapFragment by view id. The Baidu map button highlights itself and
 * opens HospitalBaiDuMapActivity_. A floor image opens HospitalMapActivity_ with the image's tag,
 * and the reload button requests the buildings again.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.Intent;
import android.view.View;

import com.eldato.view.LoadingDialog;

class MapClickListener2 implements View.OnClickListener{

	final HospitalMapFragment fragment;
	MapClickListener2(HospitalMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_baidu_map:
			this.fragment.baiduMapButton.setBackgroundColor(this.fragment.getResources().getColor(R.color.bg_gray));
			this.fragment.mapButton.setBackgroundColor(this.fragment.getResources().getColor(R.color.translucent_gray));
			this.fragment.startActivity(new Intent(this.fragment.context,HospitalBaiDuMapActivity_.class));
			break;
		case R.id.floorImage:
			Intent intent = new Intent(this.fragment.context,HospitalMapActivity_.class);
			// The floor image's tag is passed as text under the key URL.
			intent.putExtra("URL", v.getTag().toString());
			this.fragment.startActivity(intent);
			break;
		case R.id.reloadButton:
			// Requests the buildings again and replaces the fragment's progressDialog with a new
			// one, which shows the map or the empty view again when it closes.
			this.fragment.dataHelper.getBuildings();
			this.fragment.progressDialog = new LoadingDialog(this.fragment.context,null,true);
			this.fragment.progressDialog.setOnDismissListener(this.fragment.dismissListener);
			break;
		default:
			break;
		}
	}

}
