/*
 * Routes taps on the add-patient form to its owning activity: back, the two gender options, the
 * relation picker, the date picker and submit. The listener keeps no state of its own and reads
 * the activity's fields (name, phone, idCard, birthday, relationNames, familyPickListener). Submit
 * shows a confirmation dialog only when validateForm returns true, and the dialog's answer goes to
 * a FamilyEditConfirmListener built around this listener.
 */
package com.eldato.activity;

import android.view.View;

import com.eldato.R;
import com.eldato.view.ConfirmDialog;
import com.eldato.view.ListDialog;

/**
 * 点击事件
 *
 */
class AddPeopleClickListener implements View.OnClickListener {

    final AddPeopleActivity activity;

    AddPeopleClickListener(AddPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                activity.finish();
                break;
            case R.id.maleOption:
                // 选择男
                activity.setMaleStyle();
                break;
            case R.id.femaleOption:
                // 选择女
                activity.setFemaleStyle();
                break;
            case R.id.relationButton:
                // 选择家庭关系
                new ListDialog(activity.activity).setOkText("取消")
                        .setTitleText("选择亲属关系")
                        .setItemListener(activity.familyPickListener)
                        .setItems(activity.relationNames)
                        .show();
                break;
            case R.id.idCardRow:
                // 显示日期选择对话框
                activity.showDatePicker();
                break;
            case R.id.submitButton:
                // 确定添加
                if (activity.validateForm()) {
                    // The summary shows the ID card number when idCardCheck is checked and the
                    // birthday otherwise, so the user confirms whichever identification mode the
                    // form is in.
                    new ConfirmDialog(activity.activity).setTitleText("温馨提示")
                            .setMessageText(
                                    "请确认就诊人信息，一旦提交不再允许更改。\n姓名："
                                            + activity.name + "\n手机号："
                                            + activity.phone + "\n"
                                            + (activity.idCardCheck
                                            .isChecked() ? "身份证"
                                            + activity.idCard
                                            : "出生日期："
                                            + activity.birthday))
                            .setEnsureText("确认提交")
                            .setCancelText("选择修改")
                            .setResultListener(new FamilyEditConfirmListener(this)).show();
                }
                break;

            default:
                break;
        }

    }


}
