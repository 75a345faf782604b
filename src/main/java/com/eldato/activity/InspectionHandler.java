/*
 * Applies the inspection screen's request results on the main thread: exam types for the filter
 * dialog, pages of the inspection and exam lists, and the detail report of one inspection or exam.
 * Each branch first dismisses loadingDialog, sends a null object to onRequestFailed, and then
 * branches on the Result state code. The list branches share paging state with the activity: a
 * page number of 1 rebuilds the list, each successful page raises it by one, and the page size
 * decides whether load more stays on.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.InspectionAdapter;
import com.eldato.data.entity.ExamType;
import com.eldato.data.entity.Inspection;
import com.eldato.data.entity.Result;
import com.eldato.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class InspectionHandler extends Handler {
	final InspectionActivity activity;

	InspectionHandler(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result;
		Object msgObject = msg.obj;

		switch (msg.what) {
		case 2131100196:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (msgObject == null) {
				activity.onRequestFailed();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 15700) {
				activity.examTypes = (List<ExamType>) result.getContent();
				// Index 0 of both arrays is the all-types entry with name "0", so the real types
				// shift by one: with 3 types the arrays hold 4 entries and type i sits at i + 1,
				// matching the position ExamTypeSelectListener receives.
				activity.examTypeLabels = new String[activity.examTypes.size() + 1];
				activity.examTypeNames = new String[activity.examTypes.size() + 1];
				activity.examTypeLabels[0] = "全部";
				activity.examTypeNames[0] = "0";
				for (int i = 0; i < activity.examTypes.size(); i++) {
					activity.examTypeLabels[i + 1] = activity.examTypes.get(i).getExamTypeName();
					activity.examTypeNames[i + 1] = activity.examTypes.get(i).getExamId();
				}

				activity.showExamTypeDialog();
			} else if (result.getStateCode() == 15703) {// 没有检查类型
				// Even with no types, examTypes becomes an empty list, so later filter clicks show
				// the dialog instead of requesting again; the dialog then offers only the
				// all-types entry.
				activity.examTypes = new ArrayList<ExamType>();
				activity.examTypeLabels = new String[1];
				activity.examTypeNames = new String[1];
				activity.examTypeLabels[0] = "全部";
				activity.examTypeNames[0] = "0";

				activity.showExamTypeDialog();
			} else {
				activity.showLongToast("发生未知错误" + result.getStateCode());
			}
			break;
		case 2131100101:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (msgObject == null) {
				// On page 1 the pull-to-refresh is marked failed; load more is switched back on in
				// every case so the request can be retried.
				if (activity.inspectionPage == 1) {
					activity.inspectionList.onRefreshComplete(false);
				}
				activity.inspectionList.setLoadMoreEnabled(true);
				activity.onRequestFailed();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 3600) {
				if (activity.inspectionPage == 1) {
					// Page 1 replaces the data list and adapter, so a refresh drops earlier rows
					// instead of appending to them.
					activity.inspectionData = new ArrayList<Inspection>();
					activity.inspectionAdapter = new InspectionAdapter(activity.activity, activity.inspectionData);
					activity.inspectionList.setAdapter(activity.inspectionAdapter);
				}

				// A page of fewer than 8 items is taken as the last one: for example, 5 items
				// turns load more off, while exactly 8 leaves it on for the following page.
				int resultCount = ((List<Inspection>) result.getContent()).size();
				activity.inspectionData.addAll((List<Inspection>) result.getContent());
				activity.inspectionAdapter.notifyDataSetChanged();
				activity.inspectionList.onRefreshComplete(true);
				if (resultCount < 8) {// 数据加载完全之后取消加载更多功能
					activity.inspectionList.setLoadMoreEnabled(false);
				} else {// 可能还有后续数据加载
					activity.inspectionList.setLoadMoreEnabled(true);
				}

				// The page number advances only on success, so a failed or empty request asks for
				// the same page again.
				activity.inspectionPage++;
			} else if (result.getStateCode() == 3602) {// 没有数据
				// Past page 1, an empty page turns load more off.
				if (activity.inspectionPage == 1) {
					activity.showLongToast("没有您的检验单");
					activity.inspectionList.onRefreshComplete(true);
				} else {
					activity.inspectionList.setLoadMoreEnabled(false);
				}
			} else {
				activity.showLongToast("发生未知错误" + result.getStateCode());
				if (activity.inspectionPage == 1) {
					activity.inspectionList.onRefreshComplete(false);
				}
				activity.inspectionList.setLoadMoreEnabled(true);
			}
			break;
		case 2131100102:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (msgObject == null) {
				// A null object marks the exam refresh failed on any page and leaves load more
				// unchanged.
				activity.examList.onRefreshComplete(false);
				activity.onRequestFailed();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 11200) {
				if (activity.examPage == 1) {
					activity.examData = new ArrayList<Inspection>();
					activity.examAdapter = new InspectionAdapter(activity.activity, activity.examData);
					activity.examList.setAdapter(activity.examAdapter);
				}

				int resultCount = ((List<Inspection>) result.getContent()).size();
				activity.examData.addAll((List<Inspection>) result.getContent());
				activity.examAdapter.notifyDataSetChanged();
				activity.examList.onRefreshComplete(true);
				if (resultCount < 8) {// 数据加载完全之后取消加载更多功能
					activity.examList.setLoadMoreEnabled(false);
				} else {// 可能还有后续数据加载
					activity.examList.setLoadMoreEnabled(true);
				}

				activity.examPage++;
			} else if (result.getStateCode() == 11201) {
				if (activity.examPage == 1) {
					activity.showLongToast("没有您的检查单");
					// On page 1 an empty adapter replaces the list, so rows from a previous query
					// are no longer shown.
					activity.examList.setAdapter(new InspectionAdapter(
							activity.activity, new ArrayList<Inspection>()));
					activity.examList.onRefreshComplete(true);
				} else {
					activity.examList.setLoadMoreEnabled(false);
				}
			} else {
				activity.showLongToast("发生未知错误" + result.getStateCode());
				if (activity.examPage == 1) {
					activity.examList.onRefreshComplete(false);
				}
				activity.examList.setLoadMoreEnabled(true);
			}
			break;
		case 2131100103:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (msgObject == null) {
				activity.onRequestFailed();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 11300) {// 获取报告成功
				// Non-empty content is passed as the "content" extra to WebViewActivity_ with a
				// title; an empty report gets the same toast as a failure code.
				String resultData = (String) result.getContent();
				if (StringUtils.isNotEmpty(resultData)) {
					Intent intent = new Intent(activity.activity, WebViewActivity_.class);
					intent.putExtra("title", "检验单详情");
					intent.putExtra("content", resultData);
					activity.startActivity(intent);
				} else {
					activity.showShortToast("对不起，没有获取到您的检验单详单");
				}
			} else {// 获取报告失败
				activity.showShortToast("对不起，没有获取到您的检验单详单");
			}
			break;
		case 2131100104:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (msgObject == null) {
				activity.onRequestFailed();
				return;
			}

			result = (Result) msgObject;
			if (result.getStateCode() == 11400) {// 获取报告成功
				// Same handling as the inspection detail branch, for exam reports with success
				// code 11400.
				String resultData = (String) result.getContent();
				if (StringUtils.isNotEmpty(resultData)) {
					Intent intent = new Intent(activity.activity, WebViewActivity_.class);
					intent.putExtra("title", "检查单详情");
					intent.putExtra("content", resultData);
					activity.startActivity(intent);
				} else {
					activity.showShortToast("对不起，没有获取到您的检查单详单");
				}
			} else {// 获取报告失败
				activity.showShortToast("对不起，没有获取到您的检查单详单");
			}
			break;
		}
	}
}
