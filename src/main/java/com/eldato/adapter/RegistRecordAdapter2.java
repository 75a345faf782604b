/*
 * Binds RegistRecord entries to list_item_record rows. Each row shows the office, doctor,
 * formatted fee, registration number and order time, an icon for the registration type, and a
 * label and button set for the numeric status. getView inflates a row only when no recycled view
 * is given and caches its child views in a MainViewHolder tag. A RegistRecordClickListener built
 * on each bind is attached to the item layout and all three buttons, and it reads context from
 * this adapter.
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
import com.eldato.data.entity.RegistRecord;
import com.eldato.util.StringUtils;

import java.util.List;

public class RegistRecordAdapter2 extends BaseAdapter {

	private List<RegistRecord> registRecords;

	private LayoutInflater inflater;

	private InfoFile_ infoFile;

	Context context;

	public RegistRecordAdapter2(Context context, List<RegistRecord> records) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.registRecords = records;
		this.infoFile = new InfoFile_(context);
	}

	@Override
	public int getCount() {
		return registRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return registRecords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MainViewHolder holder = null;
		if (convertView == null) {
			holder = new MainViewHolder(this);
			// 加载布局
			convertView = inflater.inflate(R.layout.list_item_record, null);

			// 加载按钮
			holder.headerLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutItem);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.codeText = (TextView) convertView.findViewById(R.id.code);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address);
			holder.levelText = (TextView) convertView.findViewById(R.id.level);
			holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);

			holder.logoImage = (ImageView) convertView.findViewById(R.id.icon);

			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutDetail);
			holder.infoText = (TextView) convertView.findViewById(R.id.info);
			holder.leftButton = (Button) convertView.findViewById(R.id.leftBtn);
			holder.rightButton = (Button) convertView
					.findViewById(R.id.middleBtn);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.rightBtn);

			convertView.setTag(holder);
		} else {
			holder = (MainViewHolder) convertView.getTag();
		}

		// The listener is rebuilt on each bind so that its record is the one at this position,
		// even when the row view was last used for another.
		RegistRecord reg = registRecords.get(position);
		RegistRecordClickListener listener = new RegistRecordClickListener(this,
				holder, reg);

		// 设置显示的内容
		holder.nameText.setText(reg.getOfficeName());
		holder.codeText.setText(reg.getDoctorName());
		// The fee passes through Float.valueOf before StringUtils.formatMoney produces the display
		// text.
		holder.addressText.setText(StringUtils.formatMoney(Float.valueOf(reg.getTotalFee())));
		holder.levelText.setText("订单号："+reg.getRegistNo());
		holder.phoneText.setText(reg.getOrderTime());
		// Type 1 shows the online icon and blanks the doctor name set above. Types 2 and 3 show
		// the hospital icon and then fall into the empty default. Other types set no icon.
		switch (reg.getRegistType()) {
		case 1: // 网上挂号
			holder.logoImage.setBackgroundResource(R.drawable.digital_line);
			holder.codeText.setText(""); //如果是网络预约将医生信息设置为空字符串
			break;
		case 2:
		case 3: //当面预约
			holder.logoImage.setBackgroundResource(R.drawable.hospital_icon);
		default:
			break;
		}
		// Each known status writes one label into both priceText and infoText and makes the middle
		// button visible. Only status 1 (unpaid) labels the middle button as pay and shows the
		// right button as back. Every other known status labels the middle button back and hides
		// the right button. Statuses 5, 8, 9 and 10 share the expired label, and 4 and 6 share the
		// failed label.
		switch (reg.getStatus()) {
		case 0: // 处理中
			holder.priceText.setText("处理中");
			holder.infoText.setText("处理中");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;

		case 1: // 未支付
			holder.priceText.setText("未支付");
			holder.infoText.setText("未支付");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("付款");
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setText("返回");
			break;
		case 2: // 已支付
			holder.priceText.setText("已支付");
			holder.infoText.setText("已支付");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;
		case 5: // 已失效
		case 8:
		case 9:
		case 10:
			holder.priceText.setText("已失效");
			holder.infoText.setText("已失效");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;
		case 3:// 挂号
			holder.priceText.setText("挂号成功");
			holder.infoText.setText("挂号成功");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;
		case 7: // 已退款
			holder.priceText.setText("已退款");
			holder.infoText.setText("已退款");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;
		case 4:
		case 6:
			holder.priceText.setText("挂号失败");
			holder.infoText.setText("挂号失败");
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton.setText("返回");
			holder.actionButton.setVisibility(View.GONE);
			break;
		// Unknown statuses clear both labels; button text and visibility are not set here.
		default:
			holder.infoText.setText("");
			holder.priceText.setText("");
			break;
		}
		// One listener serves all four views and branches on the clicked id. What the middle
		// button does therefore depends on the record status the listener captured.
		holder.headerLayout.setOnClickListener(listener);
		holder.leftButton.setText("查看");
		holder.leftButton.setOnClickListener(listener);
		holder.rightButton.setOnClickListener(listener);
		holder.actionButton.setOnClickListener(listener);

		return convertView;
	}

}
