/*
 * Builds office rows for a queue screen, each with a name, the total fee in 元, and an optional
 * queue line. Both buttons use the caller's listener and carry the Office as their tag. The queue
 * flag is read from infoFile on every bind, so a change shows on the next redraw. Inside the queue
 * line, a waitPeople of -1 shows a placeholder; any other value builds the same highlighted
 * sentence that OfficeListAdapter uses.
 */
package com.eldato.adapter;

import com.eldato.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Office;
import com.eldato.util.SpanHelper;
import com.eldato.util.StringUtils;

import java.util.List;

/**
 * 排队
 */
public class OfficeQueueAdapter extends BaseAdapter {
	private List<Office> offices;
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;
	/**
	 * Created once per adapter from the constructor's context and read on every getView call.
	 */
	InfoFile_ infoFile;
	private Context context;

	public OfficeQueueAdapter(Context context, List<Office> offices,
			View.OnClickListener clickListener) {
		this.inflater = LayoutInflater.from(context);
		this.offices = offices;
		infoFile = new InfoFile_(context);
		this.clickListener = clickListener;
		this.context = context;
	}

	@Override
	public int getCount() {
		return offices.size();
	}

	@Override
	public Object getItem(int position) {
		return offices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OfficeQueueViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new OfficeQueueViewHolder(this);
			convertView = inflater.inflate(R.layout.item_common_regist, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_office_logo);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_office_name);
			viewHolder.callButton = (Button) convertView
					.findViewById(R.id.list_row_desc_layout);
			viewHolder.feeText = (TextView) convertView
					.findViewById(R.id.tv_office_info);
			viewHolder.queueText = (TextView) convertView
					.findViewById(R.id.tv_office_queue);
			viewHolder.detailButton = (Button) convertView
					.findViewById(R.id.list_row_button);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeQueueViewHolder) convertView.getTag();
		}
		Office office = offices.get(position);
		viewHolder.callButton.setOnClickListener(this.clickListener);
		viewHolder.detailButton.setOnClickListener(this.clickListener);
		viewHolder.imageView.setImageResource(R.drawable.ic_office);
		viewHolder.nameText.setText(office.getName());
		viewHolder.feeText.setText(StringUtils.formatFee(Float.valueOf(office.getTotalFee())) + "元");
		viewHolder.callButton.setTag(office);
		viewHolder.detailButton.setTag(office);
		
		//isQueue为1时显示排队信息
		if (infoFile.isQueue().get()==1) {
			viewHolder.queueText.setVisibility(View.VISIBLE);
			// -1 is checked before the sentence is built, so such a row reads '暂无排队信息' and never
			// shows a negative count.
			if(office.getWaitPeople()==-1){
				viewHolder.queueText.setText("暂无排队信息");
			}else{
				String str = "有" + office.getWaitPeople() + "人在等待，当前叫到"
						+ office.getNowCall() + "号";
				SpanHelper helper = new SpanHelper(context, str);
				int s1 = "有".length();
				int s2 = ("有" + office.getWaitPeople()).length();
				// Example: waitPeople 3 and nowCall 7 give s1=1, s2=2, s3=11 and s4=12, which mark
				// the characters '3' and '7'.
				int s3 = ("有" + office.getWaitPeople() + "人在等待，当前叫到").length();
				int s4 = ("有" + office.getWaitPeople() + "人在等待，当前叫到"
						+ office.getNowCall()).length();
				helper.setSize(s1, s2, 16);
				helper.setSize(s3, s4, 16);
				helper.setColor(s1, s2, R.color.green_txt);
				helper.setColor(s3, s4, R.color.green_txt);

				viewHolder.queueText.setText(helper.text);
			}
		}else{
			// When the flag is anything other than 1, the queue line is hidden and its text is
			// left unset.
			viewHolder.queueText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
