/*
 * Handles the confirm dialog on the add-person screen. Cancel only closes the dialog. Confirm
 * sends one request through dataHelper and then stores a new loading dialog. The request is a
 * self-update when the relation is 本人, an edit of editingFamily in editMode, or an add otherwise.
 */
package com.eldato.activity;

import com.eldato.view.ConfirmDialog;
import com.eldato.view.ConfirmDialogListener;
import com.eldato.view.LoadingDialog;

class FamilyEditConfirmListener implements ConfirmDialogListener {
    final AddPeopleClickListener activity;

    FamilyEditConfirmListener(AddPeopleClickListener myActivity) {
        activity = myActivity;
    }

    @Override
    public void onCancelClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    // 确认
    @Override
    public void onEnsureClick(ConfirmDialog dialog) {

        // The self relation sends only the ID card and name, and returns early so no family add or
        // edit is sent.
        if (activity.activity.relationText.getText().toString().equals("本人")) {
            activity.activity.dataHelper.updateUserInfo(activity.activity.idCard, activity.activity.name);
            activity.activity.loadingDialog = new LoadingDialog(activity.activity.activity, "", false);
            return;
        }

        if (activity.activity.editMode) {
            // type tells the request which identity value follows: 1 goes with idCard and 2 with
            // birthday. The fifth argument is picked by the same useIdCard flag, so the two match.
            int type = 1;
            if (!activity.activity.useIdCard) {
                type = 2;
            }
            // The edit is keyed by editingFamily's family id, so editingFamily must be set in edit
            // mode; gender is sent as 男 when isMaleSelected, otherwise 女.
            activity.activity.dataHelper.editFamily(activity.activity.editingFamily.getFamilyId(),
                    activity.activity.name, activity.activity.phone, type, activity.activity.useIdCard ? activity.activity.idCard : activity.activity.birthday,
                    activity.activity.relationText.getText().toString(),
                    activity.activity.isMaleSelected ? "男" : "女");
            activity.activity.loadingDialog = new LoadingDialog(activity.activity.activity, "", false);
        } else {
            // Same type mapping as the edit branch, written as a conditional.
            int type = activity.activity.useIdCard ? 1 : 2;
            activity.activity.dataHelper.addUserFamily(activity.activity.name, activity.activity.phone, type,
                    activity.activity.useIdCard ? activity.activity.idCard : activity.activity.birthday,
                    activity.activity.relationText.getText().toString(),
                    activity.activity.isMaleSelected ? "男" : "女");
            activity.activity.loadingDialog = new LoadingDialog(activity.activity.activity, "", false);
        }

    }

}
