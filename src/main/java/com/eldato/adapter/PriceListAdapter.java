/*
 * Lists price entries, each row showing the item name with its code, a price category, the
 * specification and the price per unit. Rows are recycled through PriceListViewHolder, and every
 * text is rewritten on each bind.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.PriceList;
import com.eldato.util.StringUtils;

import java.util.List;

public class PriceListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Held by reference; getCount and getItem read it directly, so it must not be null.
     */
    private List<PriceList> records;

    public PriceListAdapter(Context context, List<PriceList> records) {
        this.records = records;
        inflater = LayoutInflater.from(context);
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
        PriceListViewHolder holder;
        if (convertView == null) {
            holder = new PriceListViewHolder(this);
            convertView = inflater.inflate(R.layout.pricelist, null);
            holder.name = (TextView) convertView.findViewById(R.id.txtName);
            holder.type = (TextView) convertView.findViewById(R.id.txtType);
            holder.specification = (TextView) convertView.findViewById(R.id.txtSpecification);
            holder.price = (TextView) convertView.findViewById(R.id.txtPrice);
            convertView.setTag(holder);
        }
        else {
            holder = (PriceListViewHolder) convertView.getTag();
        }
        PriceList item = records.get(position);
        // The code is appended in parentheses only when present, so name Aspirin with code A01
        // shows Aspirin(A01), and with an empty code it shows just Aspirin.
        if (StringUtils.isEmpty(item.getCode())) {
            holder.name.setText(item.getName());
        }
        else {
            holder.name.setText(item.getName() + "(" + item.getCode() + ")");
        }
        String type = null;
        // Types 1, 2 and 3 map to outpatient item, inpatient item and drug charges.
        switch (item.getType()) {
        case 1:
            type = "门诊项目收费";
            break;
        case 2:
            type = "住院项目收费";
            break;
        case 3:
            type = "药品收费";
            break;
        default:
            break;
        }
        holder.type.setText("物价类型：" + type);
        holder.specification.setText("规格：" + item.getSpecification());
        // Built as the price, then the yuan sign, a slash and the unit, so price 12.5 with unit
        // box reads as 12.5 yuan per box after the label.
        holder.price.setText("价格：" + item.getPrice() + "元/" + item.getUnit());

        return convertView;

    }

}
