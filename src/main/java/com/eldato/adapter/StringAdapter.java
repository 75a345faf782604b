/*
 * Shows a list of plain strings, one per row in the view_hospital layout. Only when no recycled
 * view is given does getView inflate a row and keep its text view in a StringViewHolder tag; it
 * then sets the string at that position.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;

import java.util.List;

public class StringAdapter extends BaseAdapter {

	private List<String> items;
	private LayoutInflater inflater;
	
	public StringAdapter(Context context, List<String> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are positions, so equal strings still get distinct ids.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		StringViewHolder holder;
		if (convertView == null) {
			holder = new StringViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_hospital, null);
			holder.textView = (TextView)convertView.findViewById(R.id.hospitalName);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder)convertView.getTag();
		}
		
		holder.textView.setText(this.items.get(position));
		return convertView;
	}

}
