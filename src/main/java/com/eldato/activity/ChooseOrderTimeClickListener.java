package com.eldato.activity;

import android.view.View;

class ChooseOrderTimeClickListener
        implements View.OnClickListener {
    final ChooseOrderTimeActivity activity;

    ChooseOrderTimeClickListener(ChooseOrderTimeActivity activity) {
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


        activity.loadOrderTime();
    }
}
