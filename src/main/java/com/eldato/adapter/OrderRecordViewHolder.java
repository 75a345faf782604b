/*
 * Caches the text views and cancel button of one order row so OrderRecordAdapter can refill a
 * recycled row without searching its layout again.
 */
package com.eldato.adapter;

import android.widget.Button;
import android.widget.TextView;

class OrderRecordViewHolder {

    final OrderRecordAdapter adapter;

    OrderRecordViewHolder(OrderRecordAdapter Adapter) {
        adapter = Adapter;
    }

    TextView hospitalName;

    TextView officeName;

    TextView doctorName;

    TextView patientName;

    TextView orderNumber;
    
    TextView orderDate;

    TextView stateText;
    
    Button cancelButton;
}
