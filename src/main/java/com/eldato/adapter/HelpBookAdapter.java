/*
 * Lists UserHelpBook entries as question rows in view_qa_row. A row view is inflated once and its
 * question view is kept in a HelpBookViewHolder tag, so scrolling reuses views and only resets
 * their text.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.UserHelpBook;

import java.util.List;

public class HelpBookAdapter extends BaseAdapter {

	private List<UserHelpBook> helpBooks;
	private LayoutInflater inflater;
	
	public HelpBookAdapter(Context context, List<UserHelpBook> helpBooks) {
		this.inflater = LayoutInflater.from(context);
		this.helpBooks = helpBooks;
	}
	
	@Override
	public int getCount() {
		return this.helpBooks.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.helpBooks.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Item ids equal positions, so they shift whenever the backing list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		HelpBookViewHolder holder;
		if (convertView == null) {
			holder = new HelpBookViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_qa_row, null);
			holder.questionView = (TextView)convertView.findViewById(R.id.questionTextView);
			convertView.setTag(holder);
		} else {
			holder = (HelpBookViewHolder)convertView.getTag();
		}
		
		// Only the question is shown per row; nothing else from the entry is bound.
		holder.questionView.setText(this.helpBooks.get(position).getQustion());
		return convertView;
	}

}
