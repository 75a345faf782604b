/*
 * Shows HospitalAnnouncement entries as rows with a title and a date, using the
 * view_annountement_row layout. getView creates an AnnouncementViewHolder with the two text views
 * only when it inflates a fresh row, and stores it as the view's tag. On later calls it reads the
 * holder back from the recycled view before rebinding.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.HospitalAnnouncement;

import java.util.List;

public class HospitalAnnouncementAdapter extends BaseAdapter {

	private List<HospitalAnnouncement> announcements;
	private LayoutInflater inflater;
	public HospitalAnnouncementAdapter(Context context, List<HospitalAnnouncement> announcements) {
		this.announcements = announcements;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return this.announcements.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.announcements.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		AnnouncementViewHolder holder;
		if (convertView == null) {
			holder = new AnnouncementViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_annountement_row, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.titleView);
			holder.dateView = (TextView)convertView.findViewById(R.id.dateView);
			convertView.setTag(holder);
		} else {
			holder = (AnnouncementViewHolder)convertView.getTag();
		}
		
		// The item is fetched once and both fields are read from it; the date goes to setText
		// exactly as the entity returns it, with no reformatting.
		HospitalAnnouncement item = this.announcements.get(position);		
		holder.titleView.setText(item.getTitle());
		holder.dateView.setText(item.getDate());
		
		return convertView;
	}

}
