/*
 * Drives an expandable list where each group is an Office and its children are the Doctors at the
 * same index in the parallel doctors list. Every reserve button, doctor name layout and group
 * detail button shares one click listener supplied by the caller, and each view carries its Doctor
 * or Office as its tag for the listener to read. Group and child rows reuse recycled views through
 * holders kept in the tag, and rebind all their data on every call.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.util.StringUtils;

import java.util.List;

public class OfficeDoctorAdapter extends BaseExpandableListAdapter {
	private List<Office> offices;
	/**
	 * doctors.get(i) holds the children of offices.get(i), so doctors needs an inner list for
	 * every office position. Otherwise getChildrenCount throws IndexOutOfBoundsException for the
	 * later groups.
	 */
	private List<List<Doctor>> doctors;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	
	public OfficeDoctorAdapter(Context context, List<Office> offices,
			List<List<Doctor>> doctors,View.OnClickListener clickListener) {
		this.offices = offices;
		this.doctors = doctors;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return doctors.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		DoctorViewHolder2 viewHolder = null;

		if (convertView == null) {
			// The layout is inflated first and its views are then looked up into a new holder;
			// this happens only when the list supplies no recycled view.
			convertView = inflater.inflate(R.layout.item_doctor_regist_child, null);
			viewHolder = new DoctorViewHolder2();
			viewHolder.avatarImage = (ImageView) convertView
					.findViewById(R.id.avatar_doctor);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text_doctor_name);
			viewHolder.specialText = (TextView) convertView
					.findViewById(R.id.text_queue);
			viewHolder.reserveButton = (Button) convertView
					.findViewById(R.id.btn_single_department_doctor_order);
			viewHolder.layout = (LinearLayout) convertView
					.findViewById(R.id.tv_single_department_doctor_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DoctorViewHolder2) convertView.getTag();
		}
		// The listener and tag are reset on every bind so that a recycled row reports the doctor
		// now at this position, not the one it showed before.
		Doctor doctor = doctors.get(groupPosition).get(childPosition);
		viewHolder.reserveButton.setOnClickListener(this.clickListener);
		viewHolder.layout.setOnClickListener(clickListener);
		viewHolder.reserveButton.setTag(doctor);
		// State 1 enables booking with the text '预约'. Every other state disables the button and
		// shows '约满'.
		if (doctor.getState() == 1) {
			viewHolder.reserveButton.setEnabled(true);
			viewHolder.reserveButton.setText("预约");
		} else {
			viewHolder.reserveButton.setEnabled(false);
			viewHolder.reserveButton.setText("约满");
		}
		viewHolder.layout.setTag(doctor);
		// Builds 'name  title'. For example, name N and title T give 'N  T'. A null title becomes
		// empty, leaving 'N' followed by two spaces. An empty name leaves just the title.
		String doctorInfo = doctor.getJobTitle();
		if(doctorInfo==null){
			doctorInfo = "";
		}
		if (StringUtils.isNotEmpty(doctor.getName())) {
			doctorInfo = doctor.getName() + "  " + doctorInfo;
		}
		viewHolder.nameText.setText(doctorInfo);
		String specical = "";
		// Here the trim runs after both HTML passes, on the decoded text just before cleanText,
		// whereas OfficeAdapter2 trims between the passes.
		if (StringUtils.isNotEmpty(doctor.getSpecial())) {
			specical = StringUtils.cleanText(android.text.Html
					.fromHtml(
							android.text.Html.fromHtml(doctor.getSpecial())
									.toString()).toString().trim());
			viewHolder.specialText.setText(specical);
		} else {
			viewHolder.specialText.setText("暂无介绍");
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int oroup) {
		return doctors.get(oroup).size();
	}

	@Override
	public Object getGroup(int oroup) {
		return offices.get(oroup);
	}

	@Override
	public int getGroupCount() {
		return offices.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		OfficeGroupViewHolder2 viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_doctor_regist_group, null);
			viewHolder = new OfficeGroupViewHolder2();
			viewHolder.logoImage = (ImageView) convertView
					.findViewById(R.id.icon_office);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text_office_title);
			viewHolder.introText = (TextView) convertView
					.findViewById(R.id.text_special);
			viewHolder.arrowImage = (ImageView) convertView
					.findViewById(R.id.image_indicator);
			viewHolder.detailButton = (Button) convertView
					.findViewById(R.id.tv_office);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeGroupViewHolder2) convertView.getTag();
		}
		Office model = offices.get(groupPosition);
		viewHolder.nameText.setText(model.getName());
		String introduction = "";
		// Office introductions go through the same two HTML passes, trim and cleanText as doctor
		// specialties. An empty or missing introduction shows '暂无介绍'.
		if(StringUtils.isNotEmpty(model.getIntroduction())){
			introduction = StringUtils.cleanText(android.text.Html
					.fromHtml(
							android.text.Html.fromHtml(
									model.getIntroduction())
									.toString()).toString().trim());
			viewHolder.introText.setText(introduction);
		}else{
			viewHolder.introText.setText("暂无介绍");
		}
		// The group header's detail button carries the Office as its tag and shares the listener
		// with the child buttons, so the listener must tell Office tags from Doctor tags.
		viewHolder.detailButton.setOnClickListener(this.clickListener);
		viewHolder.detailButton.setTag(model);
		// The arrow is set as a background, switching between the up and down drawables according
		// to the isExpanded flag passed in on each redraw.
		if (isExpanded) {
			viewHolder.arrowImage.setBackgroundResource(R.drawable.arrow_up_normal_black);
		} else {
			viewHolder.arrowImage.setBackgroundResource(R.drawable.arrow_down_normal_black);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int oroup, int childPosition) {
		// Children are not selectable, so a child row is acted on only through the listeners on
		// its reserve button and name layout, not through a child click on the list.
		return false;
	}

}
