/*
 * Renders Office entities as rows with a name, a plain-text introduction and two buttons. Both
 * buttons share the click listener supplied by the caller and carry the row's Office as their tag,
 * so the listener finds the office by reading the tag of the clicked view. The introduction is
 * HTML-decoded and then passed through StringUtils.cleanText. The second button's text, enabled
 * state and background depend on the office's appType.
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
import com.eldato.util.StringUtils;

import java.util.List;

public class OfficeAdapter2 extends BaseAdapter {
	private List<Office> offices;
	private LayoutInflater inflater;
	/**
	 * Supplied by the caller and attached to both buttons of every row, so it must handle clicks
	 * from both button ids.
	 */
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
			convertView = inflater.inflate(R.layout.item_common_regist, null);
			viewHolder.firstButton = (Button) convertView
					.findViewById(R.id.list_row_desc_layout);
			viewHolder.secondButton = (Button) convertView
					.findViewById(R.id.list_row_button);
			viewHolder.logoImage = (ImageView) convertView
					.findViewById(R.id.iv_office_logo);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_office_name);
			viewHolder.introText = (TextView) convertView
					.findViewById(R.id.tv_office_info);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeItemViewHolder) convertView.getTag();
		}
		viewHolder.logoImage.setBackgroundResource(R.drawable.ic_office);
		// Listeners and tags are set on every bind, not only on inflate, because a recycled row
		// must point at the Office now shown at this position.
		viewHolder.firstButton.setOnClickListener(this.clickListener);
		viewHolder.firstButton.setTag(offices.get(position));
		viewHolder.secondButton.setOnClickListener(this.clickListener);
		viewHolder.secondButton.setTag(offices.get(position));
		viewHolder.nameText.setText(offices.get(position).getName());
		// The text color and the 12sp size are applied on every bind, before the text is set.
		viewHolder.introText.setTextColor(viewHolder.introText.getResources().getColor(R.color.gray));
		viewHolder.introText.setTextSize(12);
		String introduction = "";
		// Only a non-empty introduction is decoded; a null or empty one gets the placeholder text.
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

		// With appType 1 the second button is an enabled '预约' button with the green selector. With
		// appType 2 it is disabled, labelled '约满', on the gray_btn background.
		switch (offices.get(position).getAppType()) {
		case 1:
			viewHolder.secondButton.setText("预约");
			viewHolder.secondButton.setEnabled(true);
			viewHolder.secondButton.setBackgroundResource(R.drawable.selector_shape_btn_green);
			break;
		case 2:
			viewHolder.secondButton.setText("约满");
			viewHolder.secondButton.setEnabled(false);
			viewHolder.secondButton.setBackgroundResource(R.color.gray_btn);
			break;
		}
		return convertView;
	}
}
