/*
 * Lists Schedule entries behind an extra first row labelled "all dates", which moves every
 * schedule down one position. getCount, getItem and getView all apply that offset. For example,
 * with three schedules the count is 4, and position 2 maps to schedules.get(1).
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Schedule;

import java.util.List;

public class ScheduleAdapter extends BaseAdapter {

	private List<Schedule> schedules;
	private LayoutInflater inflater;
	private String allDatesLabel;
	
	public ScheduleAdapter(Context context, List<Schedule> schedules) {
		this.schedules = schedules;
		this.inflater = LayoutInflater.from(context);
		this.allDatesLabel = "全部日期";
	}
	@Override
	public int getCount() {
		return this.schedules.size() + 1;
	}

	@Override
	public Object getItem(int arg0) {
		// Position 0 returns the label string rather than a Schedule, so callers must check the
		// position or the type.
		if (arg0 > 0) {
			return this.schedules.get(arg0 - 1);
		} else {
			return this.allDatesLabel;
		}
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ScheduleViewHolder holder;
		if (convertView == null) {
			holder = new ScheduleViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_schedule_row, null);
			holder.textView = (TextView)convertView.findViewById(R.id.hospitalName);
			convertView.setTag(holder);
		} else {			
			holder = (ScheduleViewHolder)convertView.getTag();
		}
		
		if (position > 0) {
			// The row reads as the date's first ten characters, two spaces, then the time range;
			// the date must be at least ten characters long.
			holder.textView.setText(this.schedules.get(position - 1).getDate().substring(0, 10) + "  " + this.schedules.get(position - 1).getTimeRange());
		} else {
			holder.textView.setText(this.allDatesLabel);
		}
		
		return convertView;
	}

}
