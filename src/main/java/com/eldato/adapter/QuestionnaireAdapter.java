/*
 * Shows each questionnaire question as a fresh row with its title and one radio button per answer
 * option, checked according to a parallel list of flags. checkedStates must hold, for every
 * question position, a list with one flag per option in the same order, and the adapter only reads
 * it. The Context must be QuestionnaireActivity_, whose radio listener is attached to every group.
 * That listener receives the question and its position through the group's tags.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.activity.QuestionnaireActivity_;
import com.eldato.data.entity.QuestionContent;
import com.eldato.data.entity.QuestionOption;

import java.util.List;

public class QuestionnaireAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<QuestionContent> questions;

    private List<List<Boolean>> checkedStates;

    private Context context;

    public QuestionnaireAdapter(Context context, List<QuestionContent> questions, List<List<Boolean>> checkedStates) {
        this.questions = questions;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.checkedStates = checkedStates;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionContent queCont = this.questions.get(position);
        // convertView is ignored and a new row is inflated every time, so the radio buttons added
        // below never pile up on a reused group.
        View v = this.inflater.inflate(R.layout.exam_question_item, null);
        TextView tvQuestion = (TextView) v.findViewById(R.id.msg_title);
        RadioGroup rgAnswer = (RadioGroup) v.findViewById(R.id.rg_answer);

        tvQuestion.setText(queCont.getName());
        for (int i = 0; i < queCont.getOptions().size(); i++) {
            QuestionOption option = queCont.getOptions().get(i);
            RadioButton rb = new RadioButton(this.context);

            rb.setText(option.getScoreName());
            rb.setTextColor(this.context.getResources().getColor(R.color.black));
            // Each button carries its option and its index under two tag keys, so a listener can
            // read which option and which position within the question it stands for.
            rb.setTag(R.id.rb_tag_option, option);
            rb.setTag(R.id.rb_tag_userChoose, Integer.valueOf(i));

            // Buttons are checked before the group listener is set at the end, so restoring saved
            // answers does not report them as new choices.
            if (this.checkedStates.get(position).get(i).booleanValue()) {
                rb.setChecked(true);
            }

            rgAnswer.addView(rb);
        }

        rgAnswer.setTag(R.id.rb_tag_option, queCont);
        rgAnswer.setTag(R.id.rb_tag_userChoose, Integer.valueOf(position));
        rgAnswer.setOnCheckedChangeListener(((QuestionnaireActivity_) this.context).getRadioListener());
        return v;
    }

}
