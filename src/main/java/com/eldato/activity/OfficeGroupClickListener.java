/*
 * Loads a group's sub-offices on demand. When a tapped group has no sub-office list yet, it opens
 * a loading dialog, records the group in selectedGroup, requests that group's offices by ID, and
 * returns true so the group does not expand yet. Groups whose children are already loaded return
 * false and expand normally.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.eldato.view.LoadingDialog;

class OfficeGroupClickListener implements
		android.widget.ExpandableListView.OnGroupClickListener {
	final OfficeListFragment fragment;

	OfficeGroupClickListener(OfficeListFragment listfragment) {
		fragment = listfragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		// 子科室尚未加载时先请求数据
		if (fragment.officeList.get(groupPosition).getOffices() == null)
		{
			fragment.progressDialog = new LoadingDialog(fragment.context,"",false);;
			// Records which group the pending request was for.
			fragment.selectedGroup = groupPosition;
			fragment.dataHelper.getHospitalOfficeList(fragment.officeList.get(groupPosition).getId());
			return true;
		} else
		{
			return false;
		}
	}
}
