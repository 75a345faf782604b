/*
 * Turns server results posted as Messages into screen feedback for AddPeopleActivity. The
 * message's what picks one of three flows: updating the user's own record, adding a family member,
 * or editing one. In each flow, a null obj shows the activity's no-argument toast. A success code
 * sets RESULT_OK and finishes the screen, and any other code shows a matching toast. Each of the
 * three flows ends by dismissing the activity's loadingDialog when one is set.
 */
package com.eldato.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.Result;
import com.eldato.data.entity.UserInfo;

class AddPeopleResultHandler extends Handler {
    final AddPeopleActivity activity;

    AddPeopleResultHandler(AddPeopleActivity myActivity) {
        this.activity = myActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // result is reused by all cases; obj is cast only after its null check, and a non-Result
        // obj would throw ClassCastException.
        Result result = null;
        Object obj = msg.obj;
        switch (msg.what) {
        case 2131100188:
            if (obj != null) {
                result = (Result) obj;
                if (result.getStateCode() == 14800) {
                    // For code 14800 the content is taken to be a UserInfo; its getters are called
                    // directly, so a missing content would throw.
                    UserInfo info = (UserInfo) result.getContent();
                    activity.showLongToast("修改成功");
                    // All eight returned fields go into infoPrefs in one editor chain ending in
                    // apply(), so other screens reading infoPrefs see the updated profile.
                    activity.infoPrefs.edit().infoUsername().put(info.getUsername()).infoUserId()
                            .put(info.getUserId()).infoIdCard().put(info.getIdCard())
                            .infoPhone().put(info.getTel())
                            .infoRealName().put(info.getRealName())
                            .infoEmail().put(info.getEmail())
                            .infoAge().put(info.getAge())
                            .infoSex().put(info.getSex()).apply();
                    // RESULT_OK tells the screen that started this one for a result that data
                    // changed; AddTypeSelectListener starts it with request code 1.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (result.getStateCode() == 14801) {
                    activity.showLongToast("更新的会员的不存在");
                } else if (result.getStateCode() == 14802) {
                    activity.showLongToast("身份证号输入错误");
                } else if (result.getStateCode() == 14803) {
                    activity.showLongToast("身份证号已存在");
                } else {
                    activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
                }
            } else {
                // A null obj means no Result arrived, so the default toast is used instead of a
                // status message.
                activity.showLongToast();
            }
            // The dismissal runs after every outcome of this case, including success after
            // finish(), so the dialog does not outlive the request.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            break;
        // Adding a family member: 4700 is success, and 4701 to 4705 each map to one validation or
        // failure message.
        case 2131100107:
            if (obj != null) {
                result = (Result) obj;
                if (result.getStateCode() == 4700) {
                    activity.showLongToast("添加成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (result.getStateCode() == 4701) {
                    activity.showLongToast("身份证格式输入不正确");
                } else if (result.getStateCode() == 4702) {
                    activity.showLongToast("输入的出生日期必须小于18岁");
                } else if (result.getStateCode() == 4703) {
                    activity.showLongToast("手机号码格式输入不正确");
                } else if (result.getStateCode() == 4704) {
                    activity.showLongToast("添加家属重复");
                } else if (result.getStateCode() == 4705) {
                    activity.showLongToast("添加失败");
                } else {
                    activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
                }
            } else {
                activity.showLongToast();
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            break;
        // Editing a family member: 5000 is success, and 5001 to 5005 mirror the add codes one for
        // one.
        case 2131100124:
            if (obj != null) {
                result = (Result) obj;
                if (result.getStateCode() == 5000) {
                    activity.showLongToast("修改成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (result.getStateCode() == 5001) {
                    activity.showLongToast("身份证格式输入不正确");
                } else if (result.getStateCode() == 5002) {
                    activity.showLongToast("输入的出生日期必须小于18岁");
                } else if (result.getStateCode() == 5003) {
                    activity.showLongToast("手机号码格式输入不正确");
                } else if (result.getStateCode() == 5004) {
                    activity.showLongToast("修改家属重复");
                } else if (result.getStateCode() == 5005) {
                    activity.showLongToast("修改失败");
                } else {
                    activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
                }
            } else {
                activity.showLongToast();
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            break;
        // Other what values are ignored and leave any loading dialog open.
        default:
            break;
        }
    }
}
