/*
 * Expandable list adapter that shows offices as groups and each office's doctors as children. Rows
 * are recycled through view holders kept in each view's tag. Group rows show the office name, a
 * plain-text introduction and an expand arrow. Child rows show the doctor's name and job title
 * plus a queue line whose two numbers are styled. The shared click listener gets the Office or
 * Doctor from the clicked view's tag.
 */
package com.eldato.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.util.SpanHelper;
import com.eldato.util.StringUtils;

import java.util.List;

public class DoctorExpandableAdapter extends BaseExpandableListAdapter {

	private List<Office> offices;
	/**
	 * The outer index follows offices: get(i) holds the doctors of offices.get(i), so there must
	 * be an entry for every office.
	 */
	private List<List<Doctor>> doctorsByOffice;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	private Context context;

	public DoctorExpandableAdapter(Context context, List<Office> offices,
			List<List<Doctor>> doctorsByOffice, View.OnClickListener clickListener) {
		this.offices = offices;
		this.doctorsByOffice = doctorsByOffice;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
		this.context = context;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return doctorsByOffice.get(groupPosition).get(childPosition);
	}

	/**
	 * IDs are plain positions, which fits hasStableIds returning false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {

		DoctorViewHolder3 holder;
		SpanHelper spanHelper;
		int first, last, last1;
		// A null view means there is no recycled row; otherwise the holder stored in the tag is
		// reused.
		if (view == null) {
			view = inflater.inflate(R.layout.item_doctor_regist_child, null);
			holder = new DoctorViewHolder3();
			holder.avatar = (ImageView) view.findViewById(R.id.avatar_doctor);
			holder.nameText = (TextView) view
					.findViewById(R.id.text_doctor_name);
			holder.queueText = (TextView) view.findViewById(R.id.text_queue);
			holder.callButton = (Button) view.findViewById(R.id.button_call);
			holder.container = (LinearLayout) view
					.findViewById(R.id.layout_item);
			view.setTag(holder);
		} else {
			holder = (DoctorViewHolder3) view.getTag();
		}

		// set data
		final Doctor doctor = doctorsByOffice.get(groupPosition).get(
				childPosition);
		// The call button is hidden on every bind; in this adapter only the whole row takes
		// clicks.
		holder.callButton.setVisibility(View.GONE);
		holder.container.setOnClickListener(clickListener);
		// Tagging the row with its Doctor lets the shared listener tell which doctor was tapped.
		holder.container.setTag(doctor);

		String jt = doctor.getJobTitle();
		if (jt == null) {
			jt = "";
		}
		String name = doctor.getName();
		// With no name, only the job title is shown; otherwise two spaces separate the name from
		// the title.
		if (!StringUtils.isNotEmpty(doctor.getName())) {
			name = jt;
		} else {
			name += "  ";
			name += jt;
		}
		holder.nameText.setText(name);

		String text = "有" + doctor.getWaitPeople() + "人在等待，当前叫到"
				+ doctor.getNowCall() + "号";
		spanHelper = new SpanHelper(context, text);
		// The span bounds are character offsets into text. With 12 waiting and call number 5,
		// first=1 and last=3 cover "12", while last1=12 and last2=13 cover "5". Only these two
		// numbers get size 16 and the green_txt color.
		first = "有".length();
		last = ("有" + doctor.getWaitPeople()).length();
		last1 = ("有" + doctor.getWaitPeople() + "人在等待，当前叫到").length();
		String text3 ="有" + doctor.getWaitPeople() + "人在等待，当前叫到" + doctor.getNowCall(); 
		int last2 = text3.length();
		spanHelper.setSize(first, last, 16);
		spanHelper.setSize(last1, last2, 16);
		spanHelper.setColor(first, last, R.color.green_txt);
		spanHelper.setColor(last1, last2, R.color.green_txt);
		holder.queueText.setText(spanHelper.text);

		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return doctorsByOffice.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return offices.get(groupPosition);
	}

	public int getGroupCount() {
		return offices.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View converView, ViewGroup parent) {
		OfficeViewHolder holder;
		if (converView == null) {
			converView = inflater.inflate(R.layout.item_doctor_regist_group,
					null);
			holder = new OfficeViewHolder();
			holder.iconView = (ImageView) converView
					.findViewById(R.id.icon_office);
			holder.titleText = (TextView) converView
					.findViewById(R.id.text_office_title);
			holder.introText = (TextView) converView
					.findViewById(R.id.text_special);
			holder.indicator = (ImageView) converView
					.findViewById(R.id.image_indicator);
			holder.detailButton = (Button) converView
					.findViewById(R.id.button_view_details);
			converView.setTag(holder);
		} else {
			holder = (OfficeViewHolder) converView.getTag();
		}

		// set data
		Office office = offices.get(groupPosition);
		holder.titleText.setText(office.getName());
		if (StringUtils.isNotEmpty(office.getIntroduction())) {
			// The text goes through two HTML passes. This turns escaped markup such as &lt;p&gt;
			// into tags and then strips them to plain text, which is trimmed before formatText.
			String text = StringUtils.formatText(
					Html.fromHtml(Html.fromHtml(office.getIntroduction())
							.toString()).toString().trim());
			holder.introText.setText(text);
		} else {
			// An empty introduction shows a fixed placeholder string instead.
			holder.introText.setText("暂无介绍");
		}

		holder.detailButton.setOnClickListener(clickListener);
		// The detail button carries its Office so the shared listener can tell which group's
		// button was pressed.
		holder.detailButton.setTag(office);

		// update indicator
		if (isExpanded) {
			holder.indicator.setBackgroundResource(R.drawable.arrow_up_normal_black);
		} else {
			holder.indicator.setBackgroundResource(R.drawable.arrow_down_normal_black);
		}

		return converView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Children are not selectable; doctor taps arrive only through the container listener set in
	 * getChildView.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
