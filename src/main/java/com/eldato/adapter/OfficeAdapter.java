/*
 * Backs an expandable list of departments: each OfficeBase is a group, and its getOffices list
 * supplies the child rows. Group rows show the name, a sub-department count, a logo loaded by
 * ImageLoader, and an up or down arrow chosen from isExpanded. Child rows show the office name and
 * its doctor count. Both counts are sentences whose number is recoloured through SpanHelper
 * between the first and last space.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.OfficeBase;
import com.eldato.util.SpanHelper;
import com.image.loader.ImageLoader;

import java.util.List;

public class OfficeAdapter extends BaseExpandableListAdapter {

	private List<OfficeBase> offices;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private Context context;
	
	public OfficeAdapter(Context context, List<OfficeBase> offices) {
		this.context = context;
		this.offices = offices;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.getInstance(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.offices.get(groupPosition).getOffices().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		OfficeChildViewHolder holder;
		if (convertView == null) {
			holder = new OfficeChildViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_office_row, null);
			holder.officeNameView = (TextView)convertView.findViewById(R.id.officeNameView);
			holder.doctorCountView = (TextView)convertView.findViewById(R.id.desLabel);
			holder.doctorCountView = (TextView)convertView.findViewById(R.id.desLabel);
			// The child holder is stored under the officeChildHolder key while the group holder
			// uses the plain tag; each branch reads back the slot it wrote.
			convertView.setTag(R.id.officeChildHolder, holder);
		} else {
			holder = (OfficeChildViewHolder)convertView.getTag(R.id.officeChildHolder);
		}
		
		Office office = this.offices.get(groupPosition).getOffices().get(childPosition);
		
		holder.officeNameView.setText(office.getName());		
		
		// The text reads as "currently has N experts". For N = 5 the spaces sit at indices 3 and
		// 5, so setColor gets start 3 and end 5, bracketing the number.
		String str = "目前有 " + office.getDocCount() + " 个专家";
		int start = str.indexOf(" ");
		int end = str.lastIndexOf(" ");
		
		SpanHelper helper = new SpanHelper(this.context, str);
		helper.setColor(start, end, R.color.orange_text);
		holder.doctorCountView.setText(helper.text);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.offices.get(groupPosition).getOffices().size();		
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.offices.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.offices.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		OfficeGroupViewHolder holder;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.view_office_group_row, null);
			holder = new OfficeGroupViewHolder(this);
			holder.officeNameView = (TextView)convertView.findViewById(R.id.officeNameView);
			holder.subOfficeCountView = (TextView)convertView.findViewById(R.id.desLabel);
			holder.arrowView = (ImageView)convertView.findViewById(R.id.arrowView);
			holder.logoView = (ImageView)convertView.findViewById(R.id.logoView);
			convertView.setTag(holder);
		} else {
			holder = (OfficeGroupViewHolder)convertView.getTag();
		}
		
		OfficeBase office = this.offices.get(groupPosition);
		holder.officeNameView.setText(office.getOfficeName());
		// The text reads as "has N sub-departments". For N = 12 the first space is at index 1 and
		// the last at index 4, so the range 1 to 4 encloses the two digits.
		String str = "有 " + office.getOfficeCount() + " 个子科室";
		int start = str.indexOf(" ");
		int end = str.lastIndexOf(" ");
		
		SpanHelper helper = new SpanHelper(this.context, str);
		helper.setColor(start, end, R.color.orange_text);		
		holder.subOfficeCountView.setText(helper.text);
		
		// The arrow follows the expanded state the list passes in on every bind, so no flag is
		// stored here.
		if (isExpanded) {
			holder.arrowView.setBackgroundResource(R.drawable.arrow_up);
		} else {
			holder.arrowView.setBackgroundResource(R.drawable.arrow_down);
		}
		
		imageLoader.displayImage(office.getOfficeLogo(), holder.logoView);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not declared stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Every child row is selectable, so a click on a child reaches the list's child click
		// handling.
		return true;
	}

}
