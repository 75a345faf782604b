/*
 * Receives the social share outcome from Frontia for the settings screen. Only success gives
 * feedback, as a short toast; cancel and failure, including the error code and message, are
 * ignored.
 */
package com.eldato.activity;

import com.baidu.frontia.api.FrontiaSocialShareListener;

class ShareResultListener implements FrontiaSocialShareListener {

    private final SettingActivity activity;

    ShareResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancel() {
    }

    @Override public void onFailure(int errCode, String errMsg) {
    }

    @Override public void onSuccess() {
        activity.showShortToast("恭喜您，分享成功！");
    }

}
