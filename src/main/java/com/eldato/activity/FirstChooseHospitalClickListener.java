/*
 * Handles every button on the first hospital chooser. Before dispatching, it saves the hospital on
 * the pager's current page into infoFile, so any click, even paging, records that hospital. Back
 * and search move the pager one page down or up within bounds. The other buttons open login,
 * registration, city choice or the main screen.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Hospital;
import com.eldato.util.JsonParser;
import com.eldato.util.StringUtils;

import java.util.Map;

class FirstChooseHospitalClickListener implements View.OnClickListener {

	final FirstChooseHospitalActivity activity;

	FirstChooseHospitalClickListener(FirstChooseHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = activity.hospitalPager.getCurrentItem();
		// With no hospitals loaded nothing is saved, since position would index an empty list.
		if (activity.hospitals.size() != 0) {
			if (activity.infoFile.registHospitalId().get() != activity.hospitals.get(position)
					.getHospitalID()) {// 区分改选和初始选择
				// Clears the card number, card id and family fields, so details tied to the
				// previously saved hospital are not carried over.
				activity.infoFile.edit().registCureCard().put("").registCardId().remove()
						.registFamilyId().remove().registFamilyName().put("")
						.registFamilyPhone().put("").apply();
			}
			activity.infoFile.edit().registHospitalId()
					.put(activity.hospitals.get(position).getHospitalID())
					.registHospitalName()
					.put(activity.hospitals.get(position).getHospitalName())
					.hospitalLatitude()
					.put(activity.hospitals.get(position).getLatitude())
					.hospitalLongitude()
					.put(activity.hospitals.get(position).getLongitude())
					.isRegist().put(activity.hospitals.get(position).getRegistered())
					.isOrder().put(activity.hospitals.get(position).getReservation()).isQueue()
					.put(activity.hospitals.get(position).getQueue()).isDetail()
					.put(activity.hospitals.get(position).getDetail()).isInspection()
					.put(activity.hospitals.get(position).getInspeciton()).apply();
		}
		Intent intent;
		switch (v.getId()) {
		case R.id.back_button:
			// Page 0 is the lower bound: from page 2, back goes to 1, and on page 0 it stays.
			if (position != 0) {
				activity.hospitalPager.setCurrentItem(position - 1);
			}
			break;
		case R.id.search_button:
			// The last index is size - 1, so with 3 hospitals, search on page 2 does nothing.
			if (position != (activity.hospitals.size() - 1)) {
				activity.hospitalPager.setCurrentItem(position + 1);
			}
			break;
		case R.id.inspection_button:
			intent = new Intent(activity.activity, UserLoginActivity_.class);
			activity.startActivity(intent);
			break;
		case R.id.register_button:
			intent = new Intent(activity.activity, SendRegisterCodeActivity_.class);
			activity.startActivity(intent);
			break;
		case R.id.city_button:
			intent = new Intent(activity.activity, ChooseCityActivity_.class);
			activity.startActivity(intent);
			break;
		case R.id.reserve_button:
			// The map is looked up by the hospital id as a string, for example "12" for hospital
			// 12. If a card is found, its fields are copied into the single-card preferences
			// before the main screen opens.
			String registCureCardMap = activity.infoFile.registCureCardMap().get();
			if (StringUtils.isNotEmpty(registCureCardMap) && activity.hospitals.size() != 0) {
				Map<String, CureCard> map = (Map<String, CureCard>) JsonParser.fromJson2(registCureCardMap,
						new CureCardMapTypeToken(FirstChooseHospitalClickListener.this)
								.getType());
				CureCard card = map.get(String.valueOf(activity.hospitals.get(position)
						.getHospitalID()));
				if (card != null) {
					activity.infoFile.edit().registCureCard().put(card.getCardNumber())
							.registCardId().put(card.getCardId()).registFamilyId()
							.put(card.getFamilyId()).registFamilyName().put(card.getFamilyName())
							.registFamilyPhone().put(card.getFamilyPhone()).apply();
				}
			}
			intent = new Intent(activity.activity, MainActivity_.class);
			activity.startActivity(intent);

			break;
		default:
			break;
		}

	}
}
