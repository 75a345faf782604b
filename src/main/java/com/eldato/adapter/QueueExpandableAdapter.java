/*
 * Expandable adapter listing offices as groups and their doctors as children. Each doctor row
 * shows the name, job title and formatted fee, a plain-text specialty, and a queue line only when
 * the stored isQueue preference is 1. Rows are recycled through holders kept in view tags. The
 * shared click listener receives the Office or Doctor from the clicked view's tag.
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
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Doctor;
import com.eldato.data.entity.Office;
import com.eldato.util.SpanHelper;
import com.eldato.util.StringUtils;

import java.util.List;

public class QueueExpandableAdapter extends BaseExpandableListAdapter {

	private List<Office> offices;
	private List<List<Doctor>> doctorsByOffice;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	/**
	 * Read on every child bind, so a changed queue setting shows up as soon as rows are rebound.
	 */
	private InfoFile_ infoFile;
	private Context context;

	public QueueExpandableAdapter(Context context, List<Office> offices,
			List<List<Doctor>> doctorsByOffice, View.OnClickListener clickListener) {
		this.offices = offices;
		this.doctorsByOffice = doctorsByOffice;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
		this.infoFile = new InfoFile_(context);
		this.context = context;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return doctorsByOffice.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {

		QueueDoctorViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_doctor_regist_child, null);
			holder = new QueueDoctorViewHolder();
			holder.avatar = (ImageView) view.findViewById(R.id.avatar_doctor);
			holder.nameText = (TextView) view
					.findViewById(R.id.text_doctor_name);
			// The specialty goes into the text_queue view, and the queue line goes into
			// text_special2 through queueText.
			holder.specialText = (TextView) view.findViewById(R.id.text_queue);
			holder.callButton = (Button) view.findViewById(R.id.button_call);
			holder.container = (LinearLayout) view
					.findViewById(R.id.layout_item);
			holder.queueText = (TextView) view.findViewById(R.id.text_special2);
			view.setTag(holder);
		} else {
			holder = (QueueDoctorViewHolder) view.getTag();
		}

		// set data
		final Doctor doctor = doctorsByOffice.get(groupPosition).get(
				childPosition);
		// Both the call button and the whole row carry the Doctor, so the shared listener can act
		// on either.
		holder.callButton.setOnClickListener(clickListener);
		holder.container.setOnClickListener(clickListener);
		holder.callButton.setTag(doctor);
		holder.container.setTag(doctor);

		String jt = doctor.getJobTitle();
		if (jt == null) {
			jt = "";
		}
		// Joins name, title and formatted fee with two-space gaps and the 元 suffix; a null title
		// becomes blank but its gaps remain.
		String nameText = doctor.getName()
				+ "  " + jt + "  "
				+ StringUtils.formatFee(doctor.getTotalFee()) + "元";
		holder.nameText.setText(nameText);
		if (StringUtils.isNotEmpty(doctor.getSpecial())) {
			// Uses the same double HTML decode and trim as the office introductions, here applied
			// to the doctor's specialty.
			String text = StringUtils.formatText(
					Html.fromHtml(Html.fromHtml(doctor.getSpecial()).toString())
							.toString().trim());
			holder.specialText.setText(text);
		} else {
			holder.specialText.setText("暂无介绍");
		}
		SpanHelper spanHelper;
		int first, last, last1;
		// Queue info shows only when isQueue equals 1; any other value hides the line.
		if (infoFile.isQueue().get() == 1) {
			holder.queueText.setVisibility(View.VISIBLE);
			// A waiting count of -1 marks a doctor without queue data, so a fixed message is shown
			// instead of numbers.
			if (doctor.getWaitPeople() == -1) {
				holder.queueText.setText("暂无排队信息");
			} else {
				String text = "有" + doctor.getWaitPeople() + "人在等待，当前叫到"
						+ doctor.getNowCall() + "号";
				spanHelper = new SpanHelper(context, text);
				// The offsets pick out the two numbers. With 3 waiting and call 27, first=1 and
				// last=2, then last1=11 and last2=13; both ranges get size 16 and the green_txt
				// color.
				first = "有".length();
				last = ("有" + doctor.getWaitPeople()).length();
				last1 = ("有" + doctor.getWaitPeople() + "人在等待，当前叫到").length();
				String text3 = "有" + doctor.getWaitPeople() + "人在等待，当前叫到"
						+ doctor.getNowCall();
				int last2 = text3.length();
				spanHelper.setSize(first, last, 16);
				spanHelper.setSize(last1, last2, 16);
				spanHelper.setColor(first, last, R.color.green_txt);
				spanHelper.setColor(last1, last2, R.color.green_txt);
				holder.queueText.setText(spanHelper.text);
			}
		} else {
			// Hidden explicitly because a recycled row may still show the line from an earlier
			// bind.
			holder.queueText.setVisibility(View.GONE);
		}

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
		QueueOfficeViewHolder holder;
		if (converView == null) {
			converView = inflater.inflate(R.layout.item_doctor_regist_group,
					null);
			holder = new QueueOfficeViewHolder();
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
			holder = (QueueOfficeViewHolder) converView.getTag();
		}

		// set data
		Office office = offices.get(groupPosition);
		holder.titleText.setText(office.getName());
		if (StringUtils.isNotEmpty(office.getIntroduction())) {
			String text = StringUtils.formatText(
					Html.fromHtml(Html.fromHtml(office.getIntroduction())
							.toString()).toString().trim());
			holder.introText.setText(text);
		} else {
			holder.introText.setText("暂无介绍");
		}

		holder.detailButton.setOnClickListener(clickListener);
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
	 * Children are not selectable; taps are handled by the listeners on the row container and the
	 * call button.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
