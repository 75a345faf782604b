/*
 * Lists Schedule entries as date rows with a status tag. Status 1 gets the green '可约' tag, and any
 * other status gets the gray '约满' tag. The date line joins the first ten characters of the date
 * with the time range, and puts the weekday that DateFormatter gives on a second line.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.data.entity.Schedule;
import com.eldato.util.DateFormatter;
import com.eldato.util.StringUtils;

import java.util.Date;
import java.util.List;

public class ScheduleAdapter2 extends BaseAdapter {
	private List<Schedule> schedules;
	private LayoutInflater inflater;

	public ScheduleAdapter2(Context context, List<Schedule> list) {
		inflater = LayoutInflater.from(context);
		schedules = list;
	}

	@Override
	public int getCount() {
		return schedules.size();
	}

	@Override
	public Object getItem(int position) {
		return schedules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScheduleViewHolder2 viewHolder = null;

		if (convertView == null) {
			viewHolder = new ScheduleViewHolder2();
			convertView = inflater.inflate(R.layout.item_choose_order_date, null);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tv_schedule_date);
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScheduleViewHolder2) convertView.getTag();
		}
		Schedule schedule = schedules.get(position);
		// Both branches set the text and the background, so a recycled row always shows the
		// current schedule's status.
		if (schedule.getStatus() == 1) {
			viewHolder.statusText.setText("可约");
			viewHolder.statusText.setBackgroundResource(R.drawable.ic_tag_green);
		} else {
			viewHolder.statusText.setText("约满");
			viewHolder.statusText.setBackgroundResource(R.drawable.ic_tag_gray);
		}
		String timeStr = "";
		// substring(0, 10) needs a date of at least ten characters, or it throws
		// StringIndexOutOfBoundsException. DateFormatter.parseDate must accept the same string to
		// yield the weekday.
		if (StringUtils.isNotEmpty(schedule.getDate())) {
			Date date = DateFormatter.parseDate(schedule.getDate());
			String week = DateFormatter.getWeekDay(date);
			timeStr = schedule.getDate().substring(0, 10) + "  "
					+ schedule.getTimeRange() + "\n" + week;
			viewHolder.timeText.setText(timeStr);
		}
		return convertView;
	}
}
