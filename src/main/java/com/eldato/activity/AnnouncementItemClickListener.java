/*
 * Turns a tap on an announcement row into a showAnnouncement call, taking the item at the tapped
 * position from the list's adapter.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eldato.data.entity.HospitalAnnouncement;

class AnnouncementItemClickListener implements AdapterView.OnItemClickListener {

  final AnnouncementFragmentBinder fragment;

  AnnouncementItemClickListener(AnnouncementFragmentBinder fragment) {
    this.fragment = fragment;
  }

  @Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
		@SuppressWarnings("rawtypes")
		HospitalAnnouncement news = (HospitalAnnouncement) ((Adapter) adapter.getAdapter()).getItem(position);
		fragment.showAnnouncement(news);
	}

}
