/*
 * Handles result messages for an OfficeListFragment, reading and writing the fragment's package
 * fields directly. A departments message appends one page of OfficeBase entries to officeList and
 * advances page; on page 1 it first rebuilds the list and adapter. A child message stores
 * sub-offices in the group at selectedGroup and expands that group. The Result's state code picks
 * the branch, and a null obj is treated as a failed request.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.OfficeAdapter;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.OfficeBase;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class DepartmentListHandler extends Handler {
	final OfficeListFragment fragment;

	DepartmentListHandler(OfficeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		case R.id.get_departments_success:
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 8700) {
					// Page 1 means a fresh load or refresh, so the old list and adapter are
					// replaced rather than appended to.
					if (fragment.page == 1) {
						fragment.officeList = new ArrayList<OfficeBase>();
						fragment.adapter = new OfficeAdapter(fragment.context,
								fragment.officeList);
						fragment.expandableList.setAdapter(fragment.adapter);
					}
					int count = ((List<OfficeBase>) r.getContent()).size();
					fragment.officeList
							.addAll((List<OfficeBase>) r.getContent());
					fragment.adapter.notifyDataSetChanged();
					fragment.expandableList.finishRefresh(true);
					// a page holds 10 entries; fewer means there is nothing more to load
					if (count < 10) {
						fragment.expandableList.setLoadMoreEnabled(false);
					} else {
						fragment.expandableList.setLoadMoreEnabled(true);
					}
					// page advances only after a successful page, so a failed load asks for the
					// same page again next time.
					fragment.page++;
				} else if (r.getStateCode() == 8701) {
					// An empty result on page 1 is reported to the user; on later pages it only
					// means the end was reached, so load-more is turned off without a message.
					if (fragment.page == 1) {
						fragment.expandableList.finishRefresh(true);
						fragment.showLongToast("没有科室");
					} else {
						fragment.expandableList.setLoadMoreEnabled(false);
					}
				} else {
					// Unknown state codes leave load-more on so the user can try again.
					fragment.expandableList.finishRefresh(false);
					fragment.expandableList.setLoadMoreEnabled(true);
					fragment.showLongToast("发生未知错误,状态码："
							+ r.getStateCode());
				}
			} else {
				fragment.showLongToast();
				fragment.expandableList.finishRefresh(false);
				fragment.expandableList.setLoadMoreEnabled(true);
			}
			break;
		case R.id.get_child_success:
			if (obj != null) {
				Result r = (Result) obj;
				if (r.getStateCode() == 8800) {
					// selectedGroup must still index the group whose children were requested, or
					// get throws; the sub-offices are stored in that group before it is expanded.
					fragment.officeList.get(fragment.selectedGroup)
							.setOffices((List<Office>) r.getContent());
					fragment.adapter.notifyDataSetChanged();
					fragment.expandableList.expandGroup(fragment.selectedGroup);
				} else if (r.getStateCode() == 8801) {
					fragment.showLongToast("该科室下无子科室");
				} else {
					fragment.showLongToast("发生未知错误,状态码："
							+ r.getStateCode());
				}
			} else {
				fragment.showShortToast();
			}
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
