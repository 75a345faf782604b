/*
 * Feeds a list of Inspection entries into a list view, one row per entry, using the
 * list_item_record layout, which has an item layout and a detail layout. getView inflates a row
 * only when no recycled view is given and caches its child views in an InspectionHolder stored as
 * the view's tag. On every bind it resets the row to show the item layout, fills in the name and
 * out time, and wires the clicks. An InspectionClickListener handles the item layout and the back
 * button. The view button carries the entry as its tag and uses the hosting activity's listener.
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
import com.eldato.activity.TodayInformationActivity_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Inspection;

import java.util.List;

public class InspectionAdapter2 extends BaseAdapter {

	private List<Inspection> inspections;

	private LayoutInflater inflater;

	private InfoFile_ infoFile;

	private Context context;

	/**
	 * The context must be a TodayInformationActivity_, because getView casts it to reach that
	 * activity's click listener; any other context fails with a ClassCastException on the first
	 * bound row.
	 */
	public InspectionAdapter2(Context context, List<Inspection> inspections) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.inspections = inspections;
		this.infoFile = new InfoFile_(context);

	}

	@Override
	public int getCount() {

		return inspections.size();
	}

	@Override
	public Object getItem(int position) {
		return inspections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InspectionHolder holder = null;
		if (convertView == null) {
			holder = new InspectionHolder(this);
			// 加载布局
			convertView = inflater.inflate(R.layout.list_item_record, null);
			// 加载按钮
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutItem);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.hiddenView = (TextView) convertView.findViewById(R.id.level);
			holder.outTimeView = (TextView) convertView.findViewById(R.id.phone);

			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutDetail);
			holder.viewButton = (Button) convertView.findViewById(R.id.leftBtn);
			holder.backButton = (Button) convertView
					.findViewById(R.id.middleBtn);
			holder.extraButton = (Button) convertView
					.findViewById(R.id.rightBtn);
			convertView.setTag(holder);
		} else {
			holder = (InspectionHolder) convertView.getTag();
		}
		// Each bind sets these again, because a recycled row may still show the detail layout from
		// an earlier tap. The padding is left 10, top 15, right 3, bottom 15, in pixels.
		holder.itemLayout.setPadding(10, 15, 3, 15);
		holder.itemLayout.setVisibility(View.VISIBLE);
		holder.detailLayout.setVisibility(View.INVISIBLE);

		// 设置显示的内容
		holder.hiddenView.setVisibility(View.GONE);
		holder.extraButton.setVisibility(View.GONE);
		Inspection struct = inspections.get(position);

		// A new listener is made on each bind; a reused view keeps the same holder, so the
		// listener set here replaces the previous one.
		InspectionClickListener listener = new InspectionClickListener(this,
				holder);

		holder.nameView.setText(struct.getName());
		holder.outTimeView.setText(struct.getOutTime());

		holder.itemLayout.setOnClickListener(listener);

		holder.viewButton.setText("查看");
		holder.backButton.setText("返回");
		TodayInformationActivity_ activity = (TodayInformationActivity_) context;
		// The entry rides on the button's tag so the activity's single shared listener can tell
		// which row's entry was tapped.
		holder.viewButton.setTag(struct);
		holder.viewButton.setOnClickListener(activity.getClickListener());
		holder.backButton.setOnClickListener(listener);
		return convertView;
	}

}
