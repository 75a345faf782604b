/*
 * Binds OrderRecord entries to rows built from list_item_record. Each record's order type picks an
 * icon, and its numeric state picks a status label and a set of buttons. getView inflates a row
 * only when no recycled view is given and keeps its child views in an OrderRecordHolder tag. It
 * then fills the texts, picks the icon and status, and attaches one OrderRecordClickListener for
 * this record to the item layout and all three buttons. That listener reads context and infoFile
 * from this adapter, which is why those two fields are package-visible.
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
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.OrderRecord;

import java.util.List;

public class OrderRecordAdapter2 extends BaseAdapter {

	public OrderRecordAdapter2(Context context, List<OrderRecord> records) {

		inflater = LayoutInflater.from(context);
		this.context = context;
		this.records = records;
		this.infoFile = new InfoFile_(context);
	}

	private List<OrderRecord> records;

	private LayoutInflater inflater;

	/**
	 * OrderRecordClickListener edits this to store mainType and registType before it opens
	 * RegistActivity_.
	 */
	InfoFile_ infoFile;

	/**
	 * OrderRecordClickListener uses this to start the record and booking activities.
	 */
	Context context;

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
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderRecordHolder holder = null;
		if (convertView == null) {
			holder = new OrderRecordHolder(this);
			// 加载布局
			convertView = inflater.inflate(R.layout.list_item_record, null);

			// 加载按钮
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutItem);
			holder.officeNameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.doctorNameView = (TextView) convertView
					.findViewById(R.id.code);
			holder.remarkView = (TextView) convertView
					.findViewById(R.id.address);
			holder.orderNumberView = (TextView) convertView
					.findViewById(R.id.level);
			holder.orderDateView = (TextView) convertView
					.findViewById(R.id.phone);
			holder.statusView2 = (TextView) convertView
					.findViewById(R.id.price);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.icon);

			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutDetail);
			holder.statusView = (TextView) convertView.findViewById(R.id.info);
			holder.viewButton = (Button) convertView.findViewById(R.id.leftBtn);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.middleBtn);
			holder.secondaryButton = (Button) convertView
					.findViewById(R.id.rightBtn);
			convertView.setTag(holder);
		} else {
			holder = (OrderRecordHolder) convertView.getTag();
		}

		// The listener is rebuilt on each bind so that its record matches this position, even when
		// the row view and holder were last used for another position.
		OrderRecord record = records.get(position);
		OrderRecordClickListener listener = new OrderRecordClickListener(this,
				holder, record);

		// 设置显示的内容
		holder.officeNameView.setText(record.getOfficeName());
		holder.doctorNameView.setText(record.getDoctorName());
		// For state 0 this text is replaced below, so a record still being processed shows a
		// no-order-number label instead.
		holder.orderNumberView.setText("订单号："+record.getOrderNumber());
		holder.orderDateView.setText(record.getOrderDate() + " "
				+ record.getOrderTime());
		// Type 1 shows the online icon and blanks the doctor name set just above. Type 2 shows the
		// hospital icon. Other types set no icon.
		switch (record.getOrderType()) {
		case 1: // 网上预约
			holder.typeIcon.setBackgroundResource(R.drawable.digital_line);
			holder.doctorNameView.setText(""); //如果是网络预约将医生信息设置为空字符串
			break;
		case 2: //医院当面预约
			holder.typeIcon.setBackgroundResource(R.drawable.hospital_icon);
			break;
		default:
			break;
		}

		// Each known state writes the same label into statusView and statusView2, sets the middle
		// button's text, and decides whether the right button shows. For example, state 7 shares
		// the branch of 1 and 8: it gets the booked label, a back middle button and a hidden right
		// button. States 2 and 4 get the expired label, a rebook middle button and a visible right
		// button labelled back.
		switch (record.getState()) {
		case 0: // 处理中
			holder.statusView.setText("处理中");
			holder.statusView2.setText("处理中");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			holder.orderNumberView.setText("暂无订单号");
			break;

		case 1: // 成功
		case 7:
		case 8:
			holder.statusView.setText("已预约");
			holder.statusView2.setText("已预约");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			break;
		case 2:
		case 4:
			holder.statusView.setText("已失效");
			holder.statusView2.setText("已失效");
			holder.actionButton.setText("重新预约");
			holder.secondaryButton.setVisibility(View.VISIBLE);
			holder.secondaryButton.setText("返回");
			break;
		case 3: // 取号
			holder.statusView.setText("已取号");
			holder.statusView2.setText("已取号");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			break;
		case 9: // 取消中
			holder.statusView.setText("正在取消");
			holder.statusView2.setText("正在取消");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			break;
		case 5:
			holder.statusView.setText("已停诊");
			holder.statusView2.setText("已停诊");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			break;
		case 6:
		case 10:
			holder.statusView.setText("预约失败");
			holder.statusView2.setText("预约失败");
			holder.actionButton.setText("返回");
			holder.secondaryButton.setVisibility(View.GONE);
			break;
		// Unknown states clear both labels; button text and visibility are not set here.
		default:
			holder.statusView.setText("");
			holder.statusView2.setText("");
			break;
		}

		// All four views share one listener, which branches on the clicked view's id.
		holder.itemLayout.setOnClickListener(listener);
		holder.viewButton.setText("查看");
		holder.viewButton.setOnClickListener(listener);
		holder.actionButton.setOnClickListener(listener);
		holder.secondaryButton.setOnClickListener(listener);

		return convertView;
	}

}
