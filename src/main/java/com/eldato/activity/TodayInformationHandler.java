/*
 * Turns result messages for the today-information screen into view updates. msg.what selects the
 * request and msg.obj holds a Result or null. The summary message sets the count badge of each of
 * the five sections, and for positive registration and queue counts it also requests those lists
 * at once. List messages fill the matching section's ListView, resize it and toggle it open;
 * detail messages open the returned HTML in WebViewActivity_. Every branch dismisses
 * activity.loadingDialog when it is not null.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldato.adapter.InspectionAdapter2;
import com.eldato.adapter.OrderRecordAdapter2;
import com.eldato.adapter.QueueInfoAdapter;
import com.eldato.adapter.RegistRecordAdapter2;
import com.eldato.data.entity.Result;
import com.eldato.data.entity.TodaySummary;
import com.eldato.util.StringUtils;

import java.util.List;

/**
 * 今日信息Controller
 * 
 */
class TodayInformationHandler extends Handler {

	private final TodayInformationActivity activity;

	TodayInformationHandler(TodayInformationActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Object result = msg.obj;
		switch (msg.what) {
		case 2131100152:// 加载今日信息
			if (result != null) {
				Result rst = (Result) result;
				// Only state code 11900 is read as a summary. Each count above zero shows its
				// badge with the number (an order count of 3 shows "3"); zero or less hides the
				// badge with GONE.
				if (rst.getStateCode() == 11900) {
					TodaySummary content = (TodaySummary) rst.getContent();
					/*
					 * 加载预约单数
					 */
					if (content.getOrder() > 0) {
						activity.sectionOneTitle.setVisibility(View.VISIBLE);
						activity.sectionOneTitle.setText(content.getOrder()
								+ "");
					} else {
						activity.sectionOneTitle.setVisibility(View.GONE);
					}
					/*
					 * 加载挂号数
					 */
					if (content.getRegist() > 0) {
						activity.sectionTwoTitle.setVisibility(View.VISIBLE);
						activity.sectionTwoTitle.setText(content.getRegist()
								+ "");
						// 加载挂号信息
						 activity.dataHelper.getTodayRegist();
					} else {
						activity.sectionTwoTitle.setVisibility(View.GONE);
					}
					/*
					 * 加载排队数
					 */
					if (content.getQueue() > 0) {
						activity.sectionThreeTitle.setVisibility(View.VISIBLE);
						activity.sectionThreeTitle.setText(content.getQueue()
								+ "");
						// 加载排队信息
						activity.dataHelper.getTodayQueue();
					} else {
						activity.sectionThreeTitle.setVisibility(View.GONE);
					}
					/*
					 * 加载检验数
					 */
					if (content.getInspect() > 0) {
						activity.sectionFourTitle.setVisibility(View.VISIBLE);
						activity.sectionFourTitle.setText(content.getInspect()
								+ "");
					} else {
						activity.sectionFourTitle.setVisibility(View.GONE);
					}
					/*
					 * 加载检查数
					 */
					if (content.getExamination() > 0) {
						activity.sectionFiveTitle.setVisibility(View.VISIBLE);
						activity.sectionFiveTitle.setText(content
								.getExamination() + "");
					} else {
						activity.sectionFiveTitle.setVisibility(View.GONE);
					}
				} else {
					activity.showLongToast("发生未知错误,状态码："
							+ rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			// The dismiss runs after every outcome of this branch, including a null result or an
			// unexpected code.
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100159:// 今日预约
			if (result != null) {
				Result rst = (Result) result;
				if (rst.getStateCode() == 12200) {
					// Setting the adapter marks the section as loaded for the click listener's
					// getAdapter check. The height is adjusted before the toggle so that the list
					// opens at its content size.
					activity.listSectionOne
							.setAdapter(new OrderRecordAdapter2(
									activity.activity,
									(List) rst.getContent()));
					activity.adjustListHeight(activity.listSectionOne);
					activity.hideShowAnim(activity.listSectionOne,
							activity.sectionOneArrow);
				} else if (rst.getStateCode() == 12202) {
					activity.showLongToast("今天没有预约单");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100158:// 今日挂号
			if (result != null) {
				Result rst = (Result) result;
				if (rst.getStateCode() == 12300) {
					activity.listSectionTwo
							.setAdapter(new RegistRecordAdapter2(
									activity.activity,
									(List) rst.getContent()));
					activity.adjustListHeight(activity.listSectionTwo);
					activity.hideShowAnim(activity.listSectionTwo,
							activity.sectionTwoArrow);
				} else if (rst.getStateCode() == 12302) {
					activity.showLongToast("今天没有挂号单");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100160:// 今日排队
			if (result != null) {
				Result rst = (Result) result;
				if (rst.getStateCode() == 12500) {
					activity.listSectionThree
							.setAdapter(new QueueInfoAdapter(activity.activity,
									(List) rst.getContent()));
					activity.adjustListHeight(activity.listSectionThree);
					activity.hideShowAnim(activity.listSectionThree,
							activity.sectionThreeArrow);
				} else if (rst.getStateCode() == 12501) {
					activity.showLongToast("今天没有队列");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;

		case 2131100161:// 今日检验
			if (result != null) {
				Result rst = (Result) result;
				if (rst.getStateCode() == 12600) {
					// The inspection list and the examination list below both use
					// InspectionAdapter2.
					activity.listSectionFour.setAdapter(new InspectionAdapter2(
							activity.activity,
							(List) rst.getContent()));
					activity.adjustListHeight(activity.listSectionFour);
					activity.hideShowAnim(activity.listSectionFour,
							activity.sectionFourArrow);
				} else if (rst.getStateCode() == 12602) {
					activity.showLongToast("今天没有检验报告单");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100162:// 今日检查
			if (result != null) {
				Result rst = (Result) result;
				if (rst.getStateCode() == 12800) {
					activity.listSectionFive.setAdapter(new InspectionAdapter2(
							activity.activity,
							(List) rst.getContent()));
					activity.adjustListHeight(activity.listSectionFive);
					activity.hideShowAnim(activity.listSectionFive,
							activity.sectionFiveArrow);
				} else if (rst.getStateCode() == 12802) {
					activity.showLongToast("今天没有检查报告单");
				} else {
					activity.showLongToast("发生未知错误,状态码：" + rst.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2131100103:// 查看检验单详情
			// For the detail messages the loading dialog is dismissed first, before the result is
			// checked.
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (result != null) {
				Result rst = (Result) result;
				// Only state 11300 with non-empty content opens the WebView; empty content and any
				// other code give the same short toast.
				if (rst.getStateCode() == 11300) {
					String content = (String) rst.getContent();
					if (StringUtils.isNotEmpty(content)) {
						Intent intent = new Intent(activity.activity,
								WebViewActivity_.class);
						intent.putExtra("title", "检验单详情");
						intent.putExtra("content", content);
						activity.startActivity(intent);
					} else {
						activity.showShortToast("对不起，没有获取到您的检验单详单");
					}
				} else {
					activity.showShortToast("对不起，没有获取到您的检验单详单");
				}
			} else {
				// A null result here uses the default short toast, while the list branches use the
				// long one.
				activity.showShortToast();
			}
			break;
		case 2131100104:// 查看检查单详情
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (result != null) {
				Result rst = (Result) result;
				// These checks mirror the inspection detail branch, using state 11400 and the
				// examination detail title.
				if (rst.getStateCode() == 11400) {
					String content = (String) rst.getContent();
					if (StringUtils.isNotEmpty(content)) {
						Intent intent = new Intent(activity.activity,
								WebViewActivity_.class);
						intent.putExtra("title", "检查单详情");
						intent.putExtra("content", content);
						activity.startActivity(intent);
					} else {
						activity.showShortToast("对不起，没有获取到您的检查单详单");
					}
				} else {
					activity.showShortToast("对不起，没有获取到您的检查单详单");
				}
			} else {
				activity.showShortToast();
			}
			break;
		default:
			break;
		}
	}

}
