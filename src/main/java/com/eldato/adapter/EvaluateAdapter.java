/*
 * Binds Evaluate entries to view_plist_row rows showing name, date and content. When a row view is
 * first made, getView inflates the layout, looks up the three text views once and keeps them in an
 * EvaluateViewHolder as the view's tag. Recycled views skip the lookup and are just rebound to the
 * item at the requested position.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Evaluate;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	private List<Evaluate> evaluates;
	private Context context;
	private LayoutInflater inflater;
	
	public EvaluateAdapter(Context context, List<Evaluate> evaluates) {
		this.context = context;
		this.evaluates = evaluates;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return this.evaluates.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.evaluates.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		EvaluateViewHolder holder;
		
		if (convertView == null) {
			holder = new EvaluateViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_plist_row, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.nameView);
			holder.dateView = (TextView)convertView.findViewById(R.id.dateView);
			holder.contentView = (TextView)convertView.findViewById(R.id.contentView);
			convertView.setTag(holder);
		} else {
			holder = (EvaluateViewHolder)convertView.getTag();
		}
		
		// Each field is read from the list for every bind, so a recycled view never keeps the text
		// of the item it showed before.
		holder.nameView.setText(this.evaluates.get(position).getName());
		holder.dateView.setText(this.evaluates.get(position).getDate().toLocaleString());
		holder.contentView.setText(this.evaluates.get(position).getContent());
		return convertView;
	}

}
