/*
 * Shows Baidu map engine errors to the user as toasts, one for network state callbacks and one for
 * key permission callbacks, without reading the error code.
 */
package com.eldato.activity;

import com.baidu.mapapi.MKGeneralListener;

class MapGeneralListener implements MKGeneralListener {

  final HospitalBaiDuMapActivity activity;

  MapGeneralListener(HospitalBaiDuMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGetNetworkState(int iError) {
    activity.showLongToast("网络连接失败");
  }

  @Override
  public void onGetPermissionState(int iError) {
    activity.showLongToast("key认证错误");
  }

}
