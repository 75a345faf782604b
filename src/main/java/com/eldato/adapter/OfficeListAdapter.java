/*
 * Shows Office entities as queue rows: a name, plus a sentence giving how many people are waiting
 * and which number is being called. It reuses the item_common_regist layout, hides that layout's
 * second button, and wires only the first button to the caller's listener, with the Office as its
 * tag. The two numbers in the sentence are located by string lengths and passed to SpanHelper,
 * which sets them at size 16 in green_txt.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.entity.Office;
import com.eldato.util.SpanHelper;

import java.util.List;

public class OfficeListAdapter extends BaseAdapter {
	private List<Office> offices;
	private LayoutInflater inflater;
	private Context context;

	private View.OnClickListener clickListener;

	public OfficeListAdapter(Context context, List<Office> offices,
			View.OnClickListener clickListener) {
		this.inflater = LayoutInflater.from(context);
		this.offices = offices;
		this.clickListener = clickListener;
		this.context = context;
	}

	@Override
	public int getCount() {
		return offices.size();
	}

	@Override
	public Object getItem(int position) {
		return offices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OfficeListViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new OfficeListViewHolder(this);
			convertView = inflater.inflate(R.layout.item_common_regist, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_office_logo);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_office_name);
			viewHolder.callButton = (Button) convertView
					.findViewById(R.id.list_row_desc_layout);
			viewHolder.queueText = (TextView) convertView
					.findViewById(R.id.tv_office_info);
			viewHolder.detailButton = (Button) convertView
					.findViewById(R.id.list_row_button);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeListViewHolder) convertView.getTag();
		}
		Office office = offices.get(position);
		viewHolder.callButton.setOnClickListener(this.clickListener);
		// The layout's list_row_button is hidden on every bind, because this list uses only the
		// call button.
		viewHolder.detailButton.setVisibility(View.GONE);
		viewHolder.imageView.setImageResource(R.drawable.ic_office);
		viewHolder.nameText.setText(office.getName());
		// Example: waitPeople 5 and nowCall 12 give '有5人在等待，当前叫到12号'. Here s1=1 and s2=2 bracket
		// '5', and s3=11 and s4=13 bracket '12'. The offsets come from the lengths of the same
		// prefixes used to build the string, so they stay correct for any number of digits.
		String str = "有" + office.getWaitPeople() + "人在等待，当前叫到"
				+ office.getNowCall() + "号";
		SpanHelper helper = new SpanHelper(context, str);
		int s1 = "有".length();
		int s2 = ("有" + office.getWaitPeople()).length();
		int s3 = ("有" + office.getWaitPeople() + "人在等待，当前叫到").length();
		int s4 = ("有" + office.getWaitPeople() + "人在等待，当前叫到" + office.getNowCall())
				.length();
		helper.setSize(s1, s2, 16);
		helper.setSize(s3, s4, 16);
		helper.setColor(s1, s2, R.color.green_txt);
		helper.setColor(s3, s4, R.color.green_txt);
		// The base size of 12 applies to the whole sentence; only the two spans get size 16.
		viewHolder.queueText.setTextSize(12);
		viewHolder.queueText.setText(helper.text);
		viewHolder.callButton.setTag(office);
		return convertView;
	}
}
