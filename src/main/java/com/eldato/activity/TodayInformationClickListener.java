/*
 * Handles taps on the today-information screen. The five sections (orders, registrations, queue,
 * inspections, examinations) share one pattern: while a section's list has no adapter, a tap
 * requests its data through dataHelper and shows a loading dialog; once an adapter is set, a tap
 * only toggles the list with hideShowAnim. TodayInformationHandler sets those adapters when
 * results arrive, so an adapter marks a section as loaded. The loading dialog is kept in
 * activity.loadingDialog so that the handler can dismiss it.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.data.entity.Inspection;
import com.eldato.view.LoadingDialog;

/**
 * 点击事件监听
 * 
 */
class TodayInformationClickListener implements View.OnClickListener {

	private final TodayInformationActivity activity;

	TodayInformationClickListener(TodayInformationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.btn_menu:// 刷新
                activity.reloadData();
                break;
            case R.id.btn_details:// 下滑显示
            // The details button and the back button both fall through to close the screen.
            case R.id.btn_back:
                activity.closeActivity();
                break;
            case R.id.btn_change_register:// 挂号
            	// The card list is opened with isSave true and the hospital id stored in infoFile,
            	// and it goes through startActivityWithLogin rather than a plain start.
            	Intent intent = new Intent();
            	intent.putExtra("isSave", true);
            	intent.putExtra("hosiptalId", activity.infoFile.registHospitalId().get());
            	activity.startActivityWithLogin(CardListActivity_.class, intent);

                break;
            case R.id.header_layout:// 电子健康卡
            case R.id.img_avatar:// 充值
                // The e-card screen opens only when isLogined2 is true and the stored cure card
                // value is not an empty string; otherwise the tap does nothing.
                if(TodayInformationActivity.app.isLogined2() && !activity.infoFile.registCureCard().get().equals("")) {
                    activity.startActivity(new Intent(activity.activity, ECardsActivity_.class));
                }
                break;
            case R.id.section_one_layout:// 加载预约
                // A section whose earlier load produced no adapter, such as an empty day, is
                // requested again on every tap.
                if (activity.listSectionOne.getAdapter() == null) {
                    activity.dataHelper.getTodayOrder();
                    // The new dialog replaces the shared field, so a later result dismisses
                    // whichever dialog was created last.
                    activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                } else {
                    activity.hideShowAnim(activity.listSectionOne, activity.sectionOneArrow);
                }
                break;
            case R.id.section_two_layout:// 加载挂号
                if (activity.listSectionTwo.getAdapter() == null) {
                    // 加载今日挂号单
                    activity.dataHelper.getTodayRegist();
                    // 显示提示框
                    activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                } else {
                    activity.hideShowAnim(activity.listSectionTwo, activity.sectionTwoArrow);
                }
                break;
            case R.id.section_three_layout:// 加载队列
                if (activity.listSectionThree.getAdapter() == null) {
                    // 加载今日队列
                    activity.dataHelper.getTodayQueue();
                    // 显示提示框
                     activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                } else {
                    activity.hideShowAnim(activity.listSectionThree, activity.sectionThreeArrow);
                }
                break;
            case R.id.queueDetailLayout:// 查看队列详情
                activity.showLongToast("该功能暂未开放");
                break;
            case R.id.section_four_layout:// 加载检验
                if (activity.listSectionFour.getAdapter() == null) {
                    // 加载今日检验
                    activity.dataHelper.getTodayInspection();
                    // 显示提示框
                    activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                } else {
                    activity.hideShowAnim(activity.listSectionFour, activity.sectionFourArrow);
                }
                break;
            case R.id.section_five_layout:// 加载检查
                if (activity.listSectionFive.getAdapter() == null) {
                    // 加载今日检查
                    activity.dataHelper.getTodayExamination();
                    // 显示提示框
                    activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                } else {
                    activity.hideShowAnim(activity.listSectionFive, activity.sectionFiveArrow);
                }
                break;
            case R.id.leftBtn: {// 查看检验详情
                // The row button carries its Inspection in the view tag. Details are fetched only
                // when infoFile.isDetail is 1: type 0 fetches a sheet detail by id and hospital
                // id, and any other type fetches an examination detail by examId.
                Inspection tag = (Inspection) view.getTag();
                // 是否支持查看详情
                if (activity.infoFile.isDetail().get() == 1) {
                    if (tag.getType() == 0) {
                        // 显示提示框
                        activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                        activity.dataHelper.getSheetDetail(tag.getId(), tag.getHosId());
                    } else {
                        // 显示提示框
                        activity.loadingDialog = new LoadingDialog(activity.activity, null, true);
                        activity.dataHelper.getExaminationDetail(tag.getExamId());
                    }
                } else {
                    activity.showShortToast("该医院不支持查看详情");
                }

            }
            break;
            default:
                break;
		}
	}

}
