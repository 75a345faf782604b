/*
 * Shows QueueInfo entries as rows from list_item_queueinfo, each with an item layout and a detail
 * layout. getView reuses or inflates the row, caches its views in a QueueHolder tag and resets the
 * row to show the item layout. It then fills in the names, the status label and one of two
 * layouts, depending on whether the status is 0. One QueueClickListener per bind handles the item
 * layout and both buttons, reading context from this adapter.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.QueueInfo;

import java.util.List;

public class QueueInfoAdapter extends BaseAdapter {

	private List<QueueInfo> queues;

	private LayoutInflater inflater;

	/**
	 * Package-visible so that QueueClickListener can cast it to TodayInformationActivity_ to show
	 * its toast.
	 */
	Context context;

	public QueueInfoAdapter(Context context, List<QueueInfo> queues) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.queues = queues;
	}

	@Override
	public int getCount() {
		return queues.size();
	}

	@Override
	public Object getItem(int position) {
		return queues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		QueueHolder holder = null;
		if (convertView == null) {
			holder = new QueueHolder(this);
			// 加载布局
			convertView = inflater
					.inflate(R.layout.list_item_queueinfo, null);
			// 加载按钮
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutItem);
			holder.officeNameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.doctorNameView = (TextView) convertView
					.findViewById(R.id.code);

			holder.notCheckedInView = (TextView) convertView
					.findViewById(R.id.price);
			holder.stateLayout = (LinearLayout) convertView
					.findViewById(R.id.stateLayout);
			holder.waitHintView = (TextView) convertView
					.findViewById(R.id.waitHint);
			holder.myPosView = (TextView) convertView.findViewById(R.id.myPos);
			holder.frontCountView = (TextView) convertView
					.findViewById(R.id.frontCount);

			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutDetail);
			holder.statusView = (TextView) convertView.findViewById(R.id.info);
			holder.checkInButton = (Button) convertView
					.findViewById(R.id.leftBtn);
			holder.returnButton = (Button) convertView
					.findViewById(R.id.middleBtn);

			convertView.setTag(holder);
		} else {
			holder = (QueueHolder) convertView.getTag();
		}

		// A recycled row may have been left with its detail layout open, so each bind returns it
		// to the item layout.
		holder.itemLayout.setVisibility(View.VISIBLE);
		holder.detailLayout.setVisibility(View.INVISIBLE);
		QueueInfo info = queues.get(position);
		QueueClickListener listener = new QueueClickListener(this, holder, info);

		// 设置显示的内容
		holder.officeNameView.setText(info.getOfficeName());
		holder.doctorNameView.setText(info.getdName());
		// Each status sets only the detail status label, plus the not-checked-in label for status
		// 0. Status 5 sets its label and then falls into the empty default. Other values set no
		// label.
		switch (info.getStatus()) {
		case 0: // 未签到
			holder.notCheckedInView.setText("未签到");
			holder.statusView.setText("未签到");
			break;

		case 1: // 等待中
			holder.statusView.setText("等待中");
			break;
		case 2: // 进行中
			holder.statusView.setText("进行中");
			break;
		case 3: // 已完成
			holder.statusView.setText("已完成");
			break;
		case 4: // 过号
			holder.statusView.setText("过号");
			break;
		case 5: // 销号
			holder.statusView.setText("销号");

		default:
			break;
		}
		// For status 0, the position layout is hidden, the wait hint gives the number of people
		// ahead, the left button is labelled check-in and the middle back button is shown. For any
		// other status, the left button becomes back, the middle button is hidden, and the
		// position layout shows the people ahead, the entry's own position and the formatted wait
		// time.
		if (info.getStatus() == 0) {// 未签到
			holder.stateLayout.setVisibility(View.GONE);
			holder.notCheckedInView.setVisibility(View.VISIBLE);
			holder.waitHintView.setText("需要等待人数" + info.getFrontCount() + "人");
			holder.checkInButton.setText("签到");

			holder.returnButton.setVisibility(View.VISIBLE);
			holder.returnButton.setText("返回");

		} else {
			holder.checkInButton.setText("返回");
			holder.returnButton.setVisibility(View.GONE);
			holder.stateLayout.setVisibility(View.VISIBLE);
			holder.notCheckedInView.setVisibility(View.GONE);
			// Concatenation turns the numbers into strings before setText.
			holder.frontCountView.setText(info.getFrontCount() + "");
			holder.myPosView.setText(info.getMyPos() + "");
			holder.waitHintView.setText("估计等待时间："
					+ formatWaitTime(info.getWaitTime()));
		}

		holder.itemLayout.setOnClickListener(listener);
		holder.checkInButton.setOnClickListener(listener);
		holder.returnButton.setOnClickListener(listener);

		return convertView;
	}

	/**
	 * Formats a wait time given in minutes. For example, 45 gives "45分钟", 120 gives "2小时", and 135
	 * gives "2小时 15分钟" because 135 / 60 = 2 and 135 % 60 = 15. Negative values take the first
	 * branch, since they are below 60.
	 */
	private String formatWaitTime(int wantTime) {

		if (wantTime < 60) { // 小于一小时
			return wantTime + "分钟";
		} else if (wantTime % 60 == 0) { // 大于一小时并且正好是整点
			return wantTime / 60 + "小时";
		} else {
			// 大于一小时，并且有分钟余数
			int hour_realnumber = wantTime / 60;
			int waitTime_rest = wantTime % 60;
			String timeFormat = hour_realnumber + "小时 " + waitTime_rest
					+ "分钟";
			return timeFormat;
		}
	}

}
