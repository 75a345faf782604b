/*
 * Renders Inspection records into view_inspection_row rows, each showing the inspection name, out
 * time, hospital, office, and patient with card. getView fills an InspectionViewHolder with the
 * row's views when it inflates the layout and tags the view with it. Later calls on a recycled
 * view only look up the item and set text.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Inspection;

import java.util.List;

public class InspectionAdapter extends BaseAdapter {

	private List<Inspection> inspections;
	private LayoutInflater inflater;
	
	public InspectionAdapter(Context context, List<Inspection> inspections) {
		this.inflater = LayoutInflater.from(context);
		this.inspections = inspections;
	}
	
	@Override
	public int getCount() {
		return this.inspections.size();
	}

	@Override
	public Object getItem(int position) {
		return this.inspections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InspectionViewHolder holder;
		if (convertView == null) {
			holder = new InspectionViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_inspection_row, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.inspectionNameView);
			// The out time is shown in the view whose id is dateView.
			holder.outTimeView = (TextView)convertView.findViewById(R.id.dateView);
			holder.hospitalNameView = (TextView)convertView.findViewById(R.id.hospitalNameView);
			holder.officeNameView = (TextView)convertView.findViewById(R.id.officeNameView);
			holder.patientCardView = (TextView)convertView.findViewById(R.id.patientInfoView);
			holder.iconView = (ImageView)convertView.findViewById(R.id.arrowView);
			convertView.setTag(holder);
		} else {
			holder = (InspectionViewHolder)convertView.getTag();
		}
		
		Inspection item = this.inspections.get(position);
		
		holder.nameView.setText(item.getName());
		// The out time is wrapped in square brackets; for example, a value T shows as [T].
		holder.outTimeView.setText("[" + item.getOutTime() + "]");
		holder.hospitalNameView.setText(item.getHosName());
		holder.officeNameView.setText(item.getOfficeName());
		// Patient and card are joined on one line as name(card); string concatenation turns a null
		// part into the text null.
		holder.patientCardView.setText(item.getPatientName() + "(" + item.getCureCard() + ")");
		
		return convertView;
	}

}
