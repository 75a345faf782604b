/*
 * Feeds an expandable list with one group per Family and one child per CureCard in that family's
 * getList(). Each call reads groups and children straight from the families list, so that list and
 * every inner list must be non-null and must match what the list view was last notified about.
 * Both row builders inflate a layout only when no recycled view is passed in, keep a holder in the
 * view's tag, and rebind every field on each call. Ids are plain positions, which is why
 * hasStableIds returns false.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Family;

import java.util.List;

/**
 * 家人就诊卡列表
 */
public class FamilyCardAdapter extends BaseExpandableListAdapter {
	/**
	 * Kept by reference from the constructor, so the caller's later edits show up once the list
	 * view is notified.
	 */
	private List<Family> families;
	private LayoutInflater inflater;

	public FamilyCardAdapter(Context context, List<Family> families) {
		this.inflater = LayoutInflater.from(context);
		this.families = families;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes groupPosition into families, then childPosition into that family's card list; an
		// out-of-range index throws IndexOutOfBoundsException.
		return families.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CureCardViewHolder viewHolder = null;
		// A null convertView means there is no recycled row. The holder is made once per inflated
		// view and read back from the tag after that, so every view this method returns must carry
		// a CureCardViewHolder tag.
		if (convertView == null) {
			viewHolder = new CureCardViewHolder(this);
			convertView = inflater.inflate(R.layout.item_curecard_content, null);
			viewHolder.cardNumberText = (TextView) convertView
					.findViewById(R.id.tv_card_number);
			viewHolder.hospitalNameText = (TextView) convertView
					.findViewById(R.id.tv_hospital_name);
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CureCardViewHolder) convertView.getTag();
		}
		CureCard cureCard = families.get(groupPosition).getList()
				.get(childPosition);
		viewHolder.cardNumberText.setText(cureCard.getCardNumber());
		viewHolder.hospitalNameText.setText(cureCard.getHospitalName());
		// Status 0 shows the approved label '通过审核' on green_light, and 1 shows the failed label
		// '审核失败' on gray_btn.
		switch (cureCard.getStatus()) {
		case 0:
			viewHolder.statusText.setText("通过审核");
			viewHolder.statusText.setBackgroundResource(R.color.green_light);
			break;
		case 1:
			viewHolder.statusText.setText("审核失败");
			viewHolder.statusText.setBackgroundResource(R.color.gray_btn);
			break;
		// Any other status clears both the text and the background. This also wipes a label left
		// behind by the row's previous use.
		default:
			viewHolder.statusText.setText("");
			viewHolder.statusText.setBackgroundResource(0);
			break;
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return families.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return families.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return families.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		FamilyViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new FamilyViewHolder(this);
			convertView = inflater.inflate(R.layout.item_curecard_title, null);
			viewHolder.familyNameText = (TextView) convertView
					.findViewById(R.id.tv_family_name);
			viewHolder.familyShipText = (TextView) convertView
					.findViewById(R.id.tv_family_ship);
			viewHolder.arrowImage = (ImageView) convertView
					.findViewById(R.id.iv_group_arrow);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FamilyViewHolder) convertView.getTag();
		}
		Family model = families.get(groupPosition);
		viewHolder.familyNameText.setText(model.getFamilyName());
		viewHolder.familyShipText.setText(model.getFamilyShip());
		// The arrow follows the isExpanded flag that the list passes in, so it switches each time
		// the group header is redrawn.
		if (isExpanded) {
			viewHolder.arrowImage.setImageResource(R.drawable.ic_opened);
		} else {
			viewHolder.arrowImage.setImageResource(R.drawable.ic_closed);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are selectable, so the list passes child clicks on to its child click listener.
		return true;
	}
}
