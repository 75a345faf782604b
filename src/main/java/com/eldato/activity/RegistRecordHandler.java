/*
 * Applies server replies to the two paged registration-record lists, and to delete and cancel
 * results. The 2131100116 case fills officeRecords, shown in doctorList, and the 2131100117 case
 * fills doctorRecords, shown in officeList. Each case rebuilds its list and adapter on page 1,
 * appends every page, and advances its page counter only on success. Page counters, lists,
 * adapters and selectedRecord are the activity's fields, shared with the listeners that start
 * these requests.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.RegistRecordAdapter;
import com.eldato.data.entity.RegistRecord;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.List;

class RegistRecordHandler extends Handler {

	private final RegistRecordActivity activity;
	
	RegistRecordHandler(RegistRecordActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		
		switch (msg.what) {
		case R.id.msg_regist_cancel_lock_result:
			// Any pay countdown overlay still showing is closed, then onTypeChecked is called to
			// reload.
			if (PayCountdownOverlay.instance != null)
				PayCountdownOverlay.dismiss();
			activity.onTypeChecked();
			break;
			
		case 2131100116:
			// The dialog is dismissed first so it closes whatever the reply, which also runs any
			// dismiss listener set on it.
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			
			if (obj == null) {
				// A null reply ends the refresh as failed and leaves officePage unchanged.
				activity.doctorList.finishRefresh(false);
				activity.showLongToast();
				return;
			}
			
			Result officeRecordsResult = (Result) obj;
			
			// The first page replaces the list
			if (activity.officePage == 1) {
				activity.officeRecords = new ArrayList<RegistRecord>();
				activity.officeAdapter = new RegistRecordAdapter(activity.activity, activity.officeRecords);
				activity.doctorList.setAdapter(activity.officeAdapter);
			}
			
			// Fewer than 8 records is taken as the last page. For example, a page of 5 turns
			// load-more off, while a page of 8 leaves it on.
			if (1200 == officeRecordsResult.getStateCode()) {
				int hasMoreCount = ((List<RegistRecord>) officeRecordsResult.getContent()).size();
				activity.officeRecords.addAll((List<RegistRecord>) officeRecordsResult.getContent());
				activity.officeAdapter.notifyDataSetChanged();
				activity.doctorList.finishRefresh(true);
				
				if (hasMoreCount < 8) {
					activity.doctorList.setLoadMoreEnabled(false);
				} else {
					activity.doctorList.setLoadMoreEnabled(true);
				}
				
				// Only a successful page advances the counter, so officePage goes from 1 to 2
				// after the first page loads.
				activity.officePage++;
			} else if (1201 == officeRecordsResult.getStateCode()) {
				if (activity.officePage == 1)
					activity.showLongToast("对不起，目前没有您的普通挂号记录");
				
				activity.doctorList.finishRefresh(true);
				activity.doctorList.setLoadMoreEnabled(false);
			} else {
				activity.showLongToast("对不起，发生未知错误，状态码：" + officeRecordsResult.getStateCode());
				activity.doctorList.finishRefresh(false);
				activity.doctorList.setLoadMoreEnabled(true);
			}
			break;
			
		case 2131100117:
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			
			// The cast comes before the null check here; casting null is allowed in Java, so a
			// null reply still reaches the check below.
			Result doctorRecordsResult = (Result) obj;
			
			if (doctorRecordsResult == null) {
				activity.officeList.finishRefresh(false);
				activity.showLongToast();
				return;
			}
			
			// As in the first list case, page 1 starts a new list and adapter.
			if (activity.doctorPage == 1) {
				activity.doctorRecords = new ArrayList<RegistRecord>();
				activity.doctorAdapter = new RegistRecordAdapter(activity.activity, activity.doctorRecords);
				activity.officeList.setAdapter(activity.doctorAdapter);
			}
			
			if (1100 == doctorRecordsResult.getStateCode()) {
				int hasMoreCount = ((List<RegistRecord>) doctorRecordsResult.getContent()).size();
				activity.doctorRecords.addAll((List<RegistRecord>) doctorRecordsResult.getContent());
				activity.doctorAdapter.notifyDataSetChanged();
				activity.officeList.finishRefresh(true);
				
				if (hasMoreCount < 8) {
					activity.officeList.setLoadMoreEnabled(false);
				} else {
					activity.officeList.setLoadMoreEnabled(true);
				}
				
				activity.doctorPage++;
			} else if (1101 == doctorRecordsResult.getStateCode()) {
				if (activity.doctorPage == 1)
					activity.showLongToast("对不起，目前没有您的专家挂号记录");
				
				activity.officeList.finishRefresh(true);
				activity.officeList.setLoadMoreEnabled(false);
			} else {
				activity.showLongToast("对不起，发生未知错误，状态码：" + doctorRecordsResult.getStateCode());
				activity.officeList.finishRefresh(false);
				activity.officeList.setLoadMoreEnabled(true);
			}
			break;
		case 2131100193:
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			
			if (obj != null) {
				Result deleteResult = (Result) obj;
				
				// 15500 is the delete success code. selectedRecord is removed by equality from the
				// list of the page on display, where page 0 means officeRecords, and load-more is
				// turned back on.
				if (15500 == deleteResult.getStateCode()) {
					
					activity.showShortToast("删除成功");
					
					if (activity.selectedRecord != null) {
						if (activity.contentAnimator.getDisplayedChild() == 0) {
							activity.officeRecords.remove(activity.selectedRecord);
							activity.doctorList.setLoadMoreEnabled(true);
							activity.officeAdapter.notifyDataSetChanged();
							
						} else {
							activity.doctorRecords.remove(activity.selectedRecord);
							activity.officeList.setLoadMoreEnabled(true);
							activity.doctorAdapter.notifyDataSetChanged();
						}
					}
				} else {
					activity.showShortToast("删除失败，状态码：" + deleteResult.getStateCode());
				}
			} else {
				activity.showShortToast();
			}
			
			break;
		}
	}
}
