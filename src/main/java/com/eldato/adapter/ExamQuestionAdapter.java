/*
 * Adapts a list of QuestionTitle objects to rows of the question-title layout, reusing recycled
 * rows through a holder kept in each row's tag.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.QuestionTitle;

import java.util.List;

/**
 * Lists the questionnaire papers the patient may answer, one title per row.
 */
public class ExamQuestionAdapter extends BaseAdapter {

	private List<QuestionTitle> titles;
	private LayoutInflater inflater;

	public ExamQuestionAdapter(Context context, List<QuestionTitle> titles) {
		this.inflater = LayoutInflater.from(context);
		// The list is kept by reference, so changes the caller makes to it show after
		// notifyDataSetChanged.
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return this.titles.size();
	}

	@Override
	public Object getItem(int position) {
		return this.titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleHolder holder;
		if (convertView == null) {
			holder = new TitleHolder(this);
			// Because the parent passed is null, the layout params of the root in
			// item_question_title are not applied.
			convertView = this.inflater.inflate(R.layout.item_question_title, null);
			holder.label = (TextView) convertView.findViewById(R.id.question_title);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the findViewById lookup runs only once
			// per row view.
			holder = (TitleHolder) convertView.getTag();
		}

		holder.label.setText(this.titles.get(position).getTitle());
		return convertView;
	}

}
