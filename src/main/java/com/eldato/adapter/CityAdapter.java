/*
 * Feeds a list of City entries to a list widget, one label row per city showing its name. getView
 * inflates view_label only when no recycled view is passed, keeps the label in a LabelHolder
 * stored as the view's tag, and sets the text again on every call.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private List<City> cities;
	private Context context;
	private LayoutInflater inflater;
	
	public CityAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.cities.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are the positions themselves, so an id names a slot rather than a particular city.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder holder;
		if (convertView == null) {
			holder = new LabelHolder(this);
			convertView = this.inflater.inflate(R.layout.view_label, null);
			holder.label = (TextView)convertView.findViewById(R.id.textLabel);
			convertView.setTag(holder);
		} else {
			holder = (LabelHolder)convertView.getTag();
		}
		
		holder.label.setText(this.cities.get(position).getName());
		return convertView;
	}

}
