package com.eldato.activity;

import android.view.View;

class ChooseOrderDateClickListener
        implements View.OnClickListener {
    final ChooseOrderDateActivity activity;

    ChooseOrderDateClickListener(ChooseOrderDateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:


                return;


            case 2131099704:


                activity.finish();


                return;


            case 2131099877:
        }


        activity.loadingDialog.show();


        activity.loadOrderDates();
    }
}
