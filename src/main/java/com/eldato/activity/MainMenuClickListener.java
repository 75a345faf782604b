/*
 * Routes taps on the main screen's menu buttons, banner and function tiles to the matching
 * screens. Some targets go through the activity's navigateWithLogin or startActivityWithLogin
 * helpers, and others start directly. Several tiles first check a hospital feature flag stored in
 * preferences. When that flag is not 1, they show a toast and return instead of navigating. Before
 * opening some screens, the handler writes mainType, and for one tile also registType, to
 * preferences.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;

class MainMenuClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// One Intent is created for the whole switch; each branch that uses it sets its own target
		// class and extras.
		Intent intent = new Intent();

		switch (v.getId()) {

		// 切换医院
		case R.id.menuButton1:
			activity.startActivity(new Intent(activity.activity, FirstChooseHospitalActivity_.class));
			break;

		// 今日信息
		case R.id.menuButton2:
			activity.navigateWithLogin(TodayInformationActivity_.class);
			activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			break;

		// 用户中心
		case R.id.menuButton3:
			activity.navigateWithLogin(UserCenterActivity_.class);
			break;

		// 消息提醒
		case R.id.menuButton4:
			activity.navigateWithLogin(NotificationActivity_.class);
			break;

		// 设置
		case R.id.menuButton5: {
			intent.setClass(activity.activity, SettingActivity_.class);
			activity.startActivity(intent);
			break;
		}

		// 就诊卡列表
		case R.id.loginButton: {

			// isLogined2 chooses between the card list, opened with isSave and the stored
			// registHospitalId under the hosiptalId key, and the login screen.
			if (MainActivity.app.isLogined2()) {
				intent.setClass(activity.activity, CardListActivity_.class);
				intent.putExtra("isSave", true);
				intent.putExtra("hosiptalId", activity.prefs.registHospitalId().get());

				activity.startActivity(intent);
			}
			else {
				activity.startActivity(new Intent(activity.activity, UserLoginActivity_.class));
			}

			break;
		}

		// 电子就诊卡
		case R.id.bannerLayout:
		case R.id.bannerImage: {

			// The electronic card screen opens only when the user is logged in and a non-empty
			// registCureCard is stored; otherwise the tap does nothing.
			if (!MainActivity.app.isLogined2()) {
				break;
			}

			if (!activity.prefs.registCureCard().get().equals("")) {
				activity.startActivity(new Intent(activity.activity, ECardsActivity_.class));
			}

			break;
		}

		// 门诊预约
		case R.id.menuLayout1:

			if (activity.prefs.isOrder().get() != 1) {
				activity.showLongToast("对不起，该医院没有开通门诊预约服务");
				return;
			}

			intent.setClass(activity.activity, RegistActivity_.class);

			// The appointment tile stores mainType 1 and registType 2 before it opens the
			// registration screen.
			activity.prefs.edit().mainType().put(1).registType()
			        .put(2).apply();

			activity.startActivity(intent);
			break;

		// 门诊挂号
		case R.id.menuLayout2:

			// isQueued decides what this tile checks and stores. When true, it needs isRegist
			// equal to 1 and stores mainType 2. When false, it needs isQueue equal to 1 and stores
			// mainType 3. Both paths open the registration screen.
			if (activity.isQueued) {
				if (activity.prefs.isRegist().get() != 1) {

					// When the service is off, hospital id 26949 gets a different toast from other
					// hospitals.
					if (activity.prefs.registHospitalId().get() == 26949) {
						activity.showLongToast("功能建设中");
					}
					else {
						activity.showLongToast("对不起，该医院没有开通门诊挂号服务");
					}
					return;
				}

				intent.setClass(activity.activity, RegistActivity_.class);
				activity.prefs.edit().mainType().put(2).apply();

				activity.startActivity(intent);
			}
			else {
				if (activity.prefs.isQueue().get() != 1) {
					if (activity.prefs.registHospitalId().get() == 26949) {
						activity.showLongToast("功能建设中");
					}
					else {
						activity.showLongToast("对不起，该医院没有开通门诊排队服务");
					}
					return;
				}

				intent.setClass(activity.activity, RegistActivity_.class);
				activity.prefs.edit().mainType().put(3).apply();
				activity.startActivity(intent);
			}

			break;

		// 取单
		case R.id.menuLayout3:

			if (activity.prefs.isInspection().get() != 1) {
				activity.showLongToast("对不起，该医院没有开通取单服务");
				return;
			}

			// The fromMain extra is set before startActivityWithLogin, which receives this intent.
			intent.putExtra("fromMain", true);
			activity.startActivityWithLogin(InspectionActivity_.class, intent);

			break;

		// 在线支付
		case R.id.menuLayout4:

			activity.showShortToast("功能建设中");

			break;

		// 医院信息
		case R.id.menuLayout5:

			intent.setClass(activity.activity, HospitalActivity_.class);
			intent.putExtra("currentItem", 0);

			activity.prefs.edit().mainType().put(2).apply();
			activity.startActivity(intent);

			break;

		// 价格查询
		case R.id.menuLayout6:

			intent.setClass(activity.activity, PriceInquiryActivity_.class);
			activity.startActivity(intent);

			break;

		// 调查问卷
		case R.id.menuLayout7: {
			activity.navigateWithLogin(QuestionnaireActivity_.class);
			break;
		}

		// 住院信息
		case R.id.menuLayout8: {

			if (activity.prefs.registHospitalId().get() == 26949) {
				activity.showLongToast("功能建设中");
				return;
			}

			activity.navigateWithLogin(InHospitalInfoActivity_.class);
			break;
		}

		// 交通路线
		case R.id.menuLayout9:
			activity.showShortToast("功能建设中");
			break;

		default:
			break;
		}
	}
}
