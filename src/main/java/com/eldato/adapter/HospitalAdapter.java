/*
 * Binds a list of Hospital entities to rows that show the hospital name and two markers, each
 * driven by its own integer flag. A row's views are inflated only when the list passes no recycled
 * view; otherwise the holder comes from the view's tag. Item ids are simply positions.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.data.entity.Hospital;

import java.util.List;

/**
 * 医院列表
 */
public class HospitalAdapter extends BaseAdapter {
	/**
	 * Kept by reference, so the row count follows the caller's list once the adapter is notified.
	 */
	private List<Hospital> hospitals;
	private LayoutInflater inflater;
	private Context context;

	public HospitalAdapter(Context context, List<Hospital> hospitals) {
		this.context = context;
		this.hospitals = hospitals;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new HospitalViewHolder(this);
			convertView = inflater.inflate(R.layout.item_choose_hospital,
					null);
			viewHolder.hospitalName = (TextView) convertView
					.findViewById(R.id.tv_hospital_name);
			//判断挂号，就诊卡标识
			viewHolder.reservationText = (TextView) convertView.findViewById(R.id.tv_reservation);
			viewHolder.registeredText = (TextView) convertView.findViewById(R.id.tv_registered);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HospitalViewHolder) convertView.getTag();
		}
		viewHolder.hospitalName.setText(hospitals.get(position)
				.getHospitalName());
		// A flag of exactly 1 shows the marker, and any other value hides it with GONE. Because
		// both branches set the visibility, a recycled row never keeps a marker from the hospital
		// it showed before.
		if (hospitals.get(position).getRegistered() == 1) {
			viewHolder.registeredText.setVisibility(View.VISIBLE);
		} else {
			viewHolder.registeredText.setVisibility(View.GONE);
		}
		if (hospitals.get(position).getReservation() == 1) {
			viewHolder.reservationText.setVisibility(View.VISIBLE);
		} else {
			viewHolder.reservationText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
