/*
 * Renders registration records as rows with hospital, registration number, patient and card,
 * office or office plus doctor, a type icon and a status label. Rows are recycled through
 * RegistRecordViewHolder. Only records with status 1 show the action bar. Its pay and cancel
 * buttons get the record as their tag and the host activity's item click listener, so the Context
 * must be RegistRecordActivity_ once such a record is shown.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.activity.RegistRecordActivity_;
import com.eldato.data.entity.RegistRecord;

import java.util.List;

public class RegistRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<RegistRecord> records;

	private Context context;

	public RegistRecordAdapter(Context context, List<RegistRecord> records) {
		this.records = records;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		RegistRecordViewHolder holder;
		if (convertView == null) {
			holder = new RegistRecordViewHolder(this);
			convertView = inflater.inflate(R.layout.regist, null);
			holder.patientName = (TextView) convertView 
					.findViewById(R.id.orderRecord_txtPatientName);
			holder.officeName = (TextView) convertView
					.findViewById(R.id.orderRecord_txtOfficeName);
			holder.registNo = (TextView) convertView.findViewById(R.id.orderNumber);
			holder.hospitalName = (TextView) convertView
					.findViewById(R.id.orderRecord_txtHospitalName);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_regist);
			holder.status = (TextView) convertView.findViewById(R.id.order_txtState);
			holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.regist_llyt_action);
			holder.payButton = (Button)convertView.findViewById(R.id.regist_btnPay);
			holder.cancelButton = (Button)convertView.findViewById(R.id.order_btn_cancel);
			convertView.setTag(holder);
		} else {
			holder = (RegistRecordViewHolder) convertView.getTag();
		}
		RegistRecord record = records.get(position);
		holder.hospitalName.setText(record.getHospitalName());
		holder.registNo.setText("订单号：" + record.getRegistNo());
		holder.patientName.setText(record.getPatientName() + "("
				+ record.getCureCard() + ")");
		// Type 1 shows only the office with the general icon, and type 3 appends the doctor's name
		// and uses the doctor icon. Any other type clears the icon so a recycled row does not keep
		// one.
		switch (record.getRegistType()) {
		case 1:
			holder.officeName.setText(record.getOfficeName());
			holder.icon.setImageResource(R.drawable.regist_general);
			break;
		case 3:
			holder.officeName.setText(record.getOfficeName() + " "
					+ record.getDoctorName());
			holder.icon.setImageResource(R.drawable.regist_doctor);
			break;
		default:
			holder.officeName.setText(record.getOfficeName());
			holder.icon.setImageDrawable(null);
			break;
		}
		// 复用的列表项先隐藏操作按钮，仅未支付的记录显示
		holder.actionLayout.setVisibility(View.GONE);
		switch (record.getStatus()) {
		case 0:
			holder.status.setText("处理中");
			break;
		case 1:
			holder.status.setText("未支付");
			holder.actionLayout.setVisibility(View.VISIBLE);
			// The cast happens only for unpaid rows, so a different Context fails only once such a
			// record is bound.
			RegistRecordActivity_ activity = (RegistRecordActivity_)context;
			// Both buttons carry the same record and get the same listener, so only the clicked
			// view tells a pay click from a cancel click.
			holder.payButton.setTag(record);
			holder.cancelButton.setTag(record);
			holder.payButton.setOnClickListener(activity.getItemClickListener());
			holder.cancelButton.setOnClickListener(activity.getItemClickListener());
			break;
		case 2:
			holder.status.setText("已支付");
			break;
		case 3:
			holder.status.setText("挂号成功");
			break;
		// Several statuses share labels: 4 and 6 show the failed text, and 5, 8, 9 and 10 show the
		// expired text.
		case 7:
			holder.status.setText("已退款");
			break;
		case 4:
		case 6:
			holder.status.setText("挂号失败");
			break;
		case 5:
		case 8:
		case 9:
		case 10:
			holder.status.setText("已失效");
			break;
		}

		return convertView;
	}

}
