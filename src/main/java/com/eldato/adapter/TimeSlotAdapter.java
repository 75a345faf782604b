/*
 * Lists Schedule time slots, each with its time range and a fee line. getItem goes through
 * getSchedule, which returns the same entry typed as Schedule. The fee label depends on the
 * hospital id stored in infoFile, which is read on every bind.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Schedule;
import com.eldato.util.StringUtils;

import java.util.List;

/**
 * 预约时间段
 */
public class TimeSlotAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Schedule> schedules;
	private InfoFile_ infoFile;

	public TimeSlotAdapter(Context context, List<Schedule> schedules) {
		this.schedules = schedules;
		this.inflater = LayoutInflater.from(context);
		infoFile = new InfoFile_(context);
	}
	/**
	 * Typed accessor used by getItem and getView, so callers can get a Schedule without a cast.
	 */
	public Schedule getSchedule(int position){
		return schedules.get(position);
	}
	@Override
	public int getCount() {
		return schedules.size();
	}

	@Override
	public Object getItem(int position) {
		return getSchedule(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeSlotViewHolder holder = null;
		if (convertView == null) {
			holder = new TimeSlotViewHolder(this);
			convertView = inflater.inflate(R.layout.item_choose_time, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_range);
			holder.feeText = (TextView) convertView.findViewById(R.id.tv_fee);
			convertView.setTag(holder);
		} else
			holder = (TimeSlotViewHolder) convertView.getTag();
		Schedule schedule = getSchedule(position);
		holder.timeText.setText(schedule.getTimeRange());
		//医院ID为26949时显示“医事服务费”
		String totalFee = infoFile.registHospitalId().get()==26949?"医事服务费:":"挂号费:";
		// The fee line is the label, then the fee formatted by StringUtils.formatFee, then '元'.
		totalFee +=StringUtils.formatFee(Float.valueOf(schedule.getTotalFee()))+"元";
		holder.feeText.setText(totalFee);
		return convertView;
	}
}
