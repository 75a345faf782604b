/*
 * Holds one label view of a row, plus the CityAdapter it belongs to.
 */
package com.eldato.adapter;

import android.widget.TextView;

class LabelHolder {

    final CityAdapter owner;

    LabelHolder(CityAdapter adapter){
        owner = adapter;
    }

    TextView label;
}
