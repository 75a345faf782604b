/*
 * Turns a tap on a city row into a call to selectCity with the City the adapter holds at the
 * tapped position; the cast assumes the adapter's items are City objects.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.City;

class ChooseCityItemClickListener
        implements AdapterView.OnItemClickListener {
    final ChooseCityActivity_ activity;

    ChooseCityItemClickListener(ChooseCityActivity_ activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectCity((City) ((Adapter) adapterView.getAdapter()).getItem(position));
    }
}
