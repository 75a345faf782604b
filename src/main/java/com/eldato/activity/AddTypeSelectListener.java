/*
 * Reacts to a choice in the card list's add-type ListDialog by starting the matching add screen
 * for a result and then closing the dialog.
 */
package com.eldato.activity;

import android.content.Intent;

import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;

class AddTypeSelectListener implements ListDialogItemListener {

    final CardListActivity activity;

    AddTypeSelectListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onItemSelected(ListDialog listDialog, int position) {
        Intent intent = new Intent();
        // Positions follow the item order set in CardListClickListener. 0 adds a person with
        // request 1, and 1 adds a card with request 2, passing isRegOrder on as regOrOrd. Any
        // other position only dismisses the dialog.
        switch (position) {
        case 0:
            intent.setClass(activity.activity, AddPeopleActivity_.class);
            activity.startActivityForResult(intent, 1);
            break;
        case 1:
            intent.setClass(activity.activity, AddCureCardActivity_.class);
            intent.putExtra("regOrOrd", activity.isRegOrder);
            activity.startActivityForResult(intent, 2);
            break;
        default:
            break;
        }
        listDialog.dismiss();
    }
}
