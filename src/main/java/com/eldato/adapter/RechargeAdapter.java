/*
 * Shows top-up records, each row giving the payment channel, completion time, order code and
 * formatted amount. Rows are recycled through RechargeViewHolder, and every field is rewritten on
 * each bind, so nothing carries over from a previous record.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Recharge;
import com.eldato.util.StringUtils;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Recharge> recharges;

    private Context context;

    public RechargeAdapter(Context context, List<Recharge> recharges) {
        this.context = context;
        this.recharges = recharges;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recharges.size();
    }

    @Override
    public Object getItem(int position) {
        return recharges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        RechargeViewHolder holder;
        if (convertView == null) {
            holder = new RechargeViewHolder(this);
            convertView = inflater.inflate(R.layout.recharge, null);
            holder.mode = (TextView) convertView.findViewById(R.id.txtMode);
            holder.time = (TextView) convertView.findViewById(R.id.txtTime);
            holder.orderCode = (TextView) convertView.findViewById(R.id.orderNumber);
            holder.amount = (TextView) convertView.findViewById(R.id.txtAmount);
            convertView.setTag(holder);
        }
        else {
            holder = (RechargeViewHolder) convertView.getTag();
        }
        // Modes 0 and 1 each have their own label and 2 and 3 share one; any other value falls
        // back to an unknown-type label rather than leaving the old text.
        switch (recharges.get(position).getMode()) {
        case 0:
            holder.mode.setText("支付宝充值");
            break;
        case 1:
            holder.mode.setText("充值卡充值");
            break;
        case 2:
        case 3:
            holder.mode.setText("银联充值");
            break;
        default:
            holder.mode.setText("未知类型");
            break;
        }
        // toLocaleString formats the success time with the device's default locale, so the same
        // record can read differently on different devices.
        holder.time.setText(recharges.get(position).getSucceedDt().toLocaleString());
        holder.orderCode.setText("订单号：" + recharges.get(position).getCode());
        // The actual money field is passed through StringUtils.formatMoney and appended to the
        // amount label.
        holder.amount.setText("充值金额：" + StringUtils.formatMoney(recharges.get(position).getActualMoney()));

        return convertView;
    }

}
