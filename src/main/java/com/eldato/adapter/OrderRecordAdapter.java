/*
 * Renders appointment order records as rows showing hospital, office, doctor, patient with card,
 * date and time, an optional order number, a status label and a cancel button. getView reuses row
 * views through OrderRecordViewHolder. On every bind it resets each field whose visibility or text
 * depends on the record, so recycled rows carry nothing over. Cancel clicks go to the listener
 * passed to the constructor, which all rows share and which finds the row's record through the
 * button's tag.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.OrderRecord;
import com.eldato.util.StringUtils;

import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<OrderRecord> list;
    
    /**
     * One listener instance serves every row's cancel button, so it must read the OrderRecord from
     * the clicked view's tag to know which order was meant.
     */
    private View.OnClickListener clickListener;

    public OrderRecordAdapter(Context context, List<OrderRecord> list, View.OnClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        OrderRecordViewHolder holder;
        if (convertView == null) {
            holder = new OrderRecordViewHolder(this);
            convertView = inflater.inflate(R.layout.order, null);
            holder.hospitalName = (TextView) convertView.findViewById(R.id.orderRecord_txtHospitalName);
            holder.officeName = (TextView) convertView.findViewById(R.id.orderRecord_txtOfficeName);
            // The doctor name is looked up by the docItem_txtName id, so the order layout has to
            // contain a TextView with that id.
            holder.doctorName = (TextView) convertView.findViewById(R.id.docItem_txtName);
            holder.patientName = (TextView) convertView.findViewById(R.id.order_txtPatientName);
            holder.orderNumber = (TextView) convertView.findViewById(R.id.orderNumber);
            holder.orderDate = (TextView) convertView.findViewById(R.id.order_txtDate);
            holder.stateText = (TextView) convertView.findViewById(R.id.order_txtState);
            holder.cancelButton = (Button)convertView.findViewById(R.id.order_btn_cancel);
            convertView.setTag(holder);
        }
        else {
            holder = (OrderRecordViewHolder) convertView.getTag();
        }
        OrderRecord order = list.get(position);
        holder.hospitalName.setText(order.getHospitalName());
        holder.officeName.setText(order.getOfficeName());
        holder.doctorName.setText(order.getDoctorName());
        // An empty order number hides the field with GONE, closing the gap, and a present one
        // shows it again so a row hidden earlier reappears when recycled.
        if(StringUtils.isEmpty(order.getOrderNumber())) {
        	holder.orderNumber.setVisibility(View.GONE);
        }
        else {
        	holder.orderNumber.setVisibility(View.VISIBLE);
        	 holder.orderNumber.setText("订单号：" + order.getOrderNumber());	
        }
       
        // Joined as name followed by the card in parentheses, so a card of 123 appears as the name
        // then (123).
        holder.patientName.setText(order.getPatientName() + "("
                + order.getCureCard() + ")");
        holder.orderDate.setText(order.getOrderDate() + "\t " + order.getOrderTime());
        // Set on every bind so the shared listener sees this row's record even when the button was
        // recycled from another row.
        holder.cancelButton.setTag(order);
        holder.cancelButton.setOnClickListener(clickListener);
        // Only a cancel state of 1 shows the button; any other value removes it from the layout.
        if(order.getCancelState() == 1) {
        	holder.cancelButton.setVisibility(View.VISIBLE);
        }
        else {
        	holder.cancelButton.setVisibility(View.GONE);
        }
		// Starts empty, so a state that matches no case below clears the label instead of keeping
		// a recycled row's text.
		String stateText = "";
		// Several states share a label: 1, 7 and 8 show the booked text, 2 and 4 the expired text,
		// and 6 and 10 the booking-failed text.
		switch (order.getState()) {
		case 1:
		case 7:
		case 8:
			stateText = "已预约";
			break;
		case 0:
			stateText = "处理中";
			break;
		case 2:
		case 4:
			stateText = "已失效";
			break;
		case 3:
			stateText = "已取号";
			break;
		case 6:
		case 10:
			stateText = "预约失败";
			break;
		case 5:
			stateText = "已停诊";
			break;			
		case 9:
			stateText = "正在取消";
		default:
			break;
		}
		holder.stateText.setText(stateText);

        return convertView;

    }

}
