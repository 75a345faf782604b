package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.entity.Office;
import com.eldato.util.StringUtils;

import java.util.List;

/**
 * Office rows with a name, a cleaned introduction and a booking button whose state follows
 * appType. Both buttons share one click listener.
 */
public class OfficeAdapter2 extends BaseAdapter {
	private List<Office> offices;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;

	private Context context;

	public OfficeAdapter2(Context context, List<Office> level,
			View.OnClickListener clickListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.offices = level;
		this.clickListener = clickListener;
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
		OfficeItemViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new OfficeItemViewHolder(this);
			convertView = inflater.inflate(2130903117, null);
			viewHolder.firstButton = (Button) convertView
					.findViewById(2131099917);
			viewHolder.secondButton = (Button) convertView
					.findViewById(2131099916);
			viewHolder.logoImage = (ImageView) convertView
					.findViewById(2131099957);
			viewHolder.nameText = (TextView) convertView
					.findViewById(2131099721);
			viewHolder.introText = (TextView) convertView
					.findViewById(2131099835);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeItemViewHolder) convertView.getTag();
		}
		viewHolder.logoImage.setBackgroundResource(2130837605);
		// Each button is tagged with its Office so the shared listener can tell which row was
		// clicked. Listener and tags are reset on every bind because row views are recycled.
		viewHolder.firstButton.setOnClickListener(this.clickListener);
		viewHolder.firstButton.setTag(offices.get(position));
		viewHolder.secondButton.setOnClickListener(this.clickListener);
		viewHolder.secondButton.setTag(offices.get(position));
		viewHolder.nameText.setText(offices.get(position).getName());
		viewHolder.introText.setTextColor(viewHolder.introText.getResources().getColor(2131165212));
		viewHolder.introText.setTextSize(12);
		String introduction = "";
		if (StringUtils.isNotEmpty(offices.get(position).getIntroduction())) {
			// Html.fromHtml runs twice. The first pass turns escaped markup such as &lt;p&gt; into
			// real tags, and the second strips them. The trim happens between the two passes.
			introduction = StringUtils.cleanText(android.text.Html
					.fromHtml(
							android.text.Html.fromHtml(
									offices.get(position).getIntroduction())
									.toString().trim()).toString());
			viewHolder.introText.setText(introduction);
		} else {
			viewHolder.introText.setText("暂无简介");
		}

		// appType 1 enables booking. appType 2 disables the button as fully booked.
		switch (offices.get(position).getAppType()) {
		case 1:
			viewHolder.secondButton.setText("预约");
			viewHolder.secondButton.setEnabled(true);
			viewHolder.secondButton.setBackgroundResource(2130837680);
			break;
		case 2:
			viewHolder.secondButton.setText("约满");
			viewHolder.secondButton.setEnabled(false);
			viewHolder.secondButton.setBackgroundResource(2131165213);
			break;
		}
		return convertView;
	}
}
