/*
 * Swaps between the ID card input and the ID card row when the button's checked state changes, and
 * stores that state in the activity's useIdCard flag.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 切换输入栏显示
 */
class AddPeopleCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddPeopleActivity activity;

    AddPeopleCheckListener(AddPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.idCardInput.setVisibility(View.VISIBLE);
            activity.idCardRow.setVisibility(View.GONE);
        } else {
            activity.idCardInput.setVisibility(View.GONE);
            activity.idCardRow.setVisibility(View.VISIBLE);
        }
        // useIdCard follows the checked state, so code that reads it sees the same choice that is
        // on screen.
        activity.useIdCard = isChecked;
    }

}
