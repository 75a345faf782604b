/*
 * Adapts a list of Inventory records to view_inquiry_row rows showing patient name, card, hospital
 * and date. The first getView on a row inflates the layout and keeps its four text views in an
 * InventoryViewHolder set as the tag. Recycled rows reuse that holder and are rebound to the item
 * at the given position.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Inventory;

import java.util.List;

public class InventoryAdapter extends BaseAdapter {

	private List<Inventory> inventories;
	private LayoutInflater inflater;
	
	public InventoryAdapter(Context context, List<Inventory> inventories) {
		this.inventories = inventories;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return this.inventories.size();
	}

	@Override
	public Object getItem(int position) {
		return this.inventories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		InventoryViewHolder holder;
		if (convertView == null) {
			holder = new InventoryViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_inquiry_row, null);
			holder.patientNameView = (TextView)convertView.findViewById(R.id.patientNameView);
			holder.cureCardView = (TextView)convertView.findViewById(R.id.cardLabel);
			holder.hospitalNameView = (TextView)convertView.findViewById(R.id.hospitalNameView);
			holder.dateView = (TextView)convertView.findViewById(R.id.dateView);
			convertView.setTag(holder);
		} else {
			holder = (InventoryViewHolder)convertView.getTag();
		}
		
		Inventory inventory = this.inventories.get(position);
		
		holder.patientNameView.setText(inventory.getPatientName());
		// The card is shown in round brackets beside the patient name; for example, card C becomes
		// (C).
		holder.cureCardView.setText("(" + inventory.getCureCard() + ")");
		holder.hospitalNameView.setText(inventory.getHospitalName());
		// Only the first ten characters of the date are shown; a date string shorter than ten
		// characters makes subSequence throw.
		holder.dateView.setText(inventory.getDate().subSequence(0, 10));
		return convertView;
	}

}
