package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Office;
import com.eldato.view.LoadingDialog;

/**
 * Handles clicks on the common-registration screen: back, retrying the load, opening an office's
 * introduction, or starting a registration for the tapped office. The Intent built at the top is
 * used only by the introduction and card-list branches.
 */
class CommonRegistClickListener implements android.view.View.OnClickListener{
	
	final CommonRegistActivity activity;
	
	CommonRegistClickListener(CommonRegistActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		activity.office = (Office) v.getTag();
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.error_btn:
			activity.dataHelper.getCommonRegist(activity.typeInfo.getId());
			activity.loadingDialog = new LoadingDialog(
					activity.activity, null, true);
			break;
		case R.id.list_row_desc_layout:
			activity.prefs.edit()
					.registOfficeName().put(activity.office.getName())
					.registOfficeId().put(activity.office.getOfficeID()).apply();

			intent.setClass(activity.activity, OfficeIntroduceOrEvaluteActivity_.class);
			intent.putExtra("office",activity.office);
			activity.startActivity(intent);
			break;
		case R.id.list_row_button:
			// Registration type 1, the office, its fsourceid as schedule id, and its total fee are
			// written before either path below, so both start from the same stored registration.
			// With a non-empty registCureCard and a logged-in user, payment opens directly.
			// Otherwise the card list opens through the login check, with regOrOrd true and the
			// hospital id.
			activity.prefs.edit()
					.registType().put(1)
					.registOfficeName().put(activity.office.getName())
					.registOfficeId().put(activity.office.getOfficeID())
					.registScheduleId().put(activity.office.getFsourceid())
					.registFee().put(activity.office.getTotalFee())
					.apply();
			if (!activity.prefs.registCureCard().get().equals("")&&activity.app.isLogined2()) {
				activity.activity.startActivity( new Intent(activity.activity, PayRegistActivity_.class));
			}
			else {
				intent.putExtra("regOrOrd", true);
				intent.putExtra("hosiptalId", activity.prefs.registHospitalId().get());
				activity.startActivityWithLogin(CardListActivity_.class, intent);
			}
			break;
		default:
			break;
		}
	}
	
}
