/*
 * Handles two data-helper replies on the city screen, told apart by message.what: the city list
 * and the city-id lookup. Both first dismiss any loading dialog and treat a null payload as a
 * failure shown in a long toast. Both then check the Result state code before using its content. A
 * successful list is shown in the list view. A successful lookup stores the city id and name in
 * prefs and opens the first hospital-choice screen.
 */
package com.eldato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldato.adapter.CityAdapter;
import com.eldato.data.entity.City;
import com.eldato.data.entity.Result;

import java.util.List;

class ChooseCityHandler
        extends Handler {
    final ChooseCityActivity activity;

    ChooseCityHandler(ChooseCityActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Object obj = message.obj;
        switch (message.what) {
            // Other message codes are ignored.
            default:


                return;


            // City-list reply; its content is cast to a List of City.
            case 2131100182:


                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }


                if (obj == null) {
                    activity.cityListView.onRefreshComplete(false);
                    activity.showLongToast(new String[0]);
                } else {
                    Result result = (Result) obj;
                    if (result.getStateCode() == 14000) {


                        // An extra City with only a name set is appended to the server's list
                        // before it is shown, so on success the list ends with this entry.
                        City city = new City();
                        city.setName("全部");

                        ((List) result.getContent()).add(city);
                        activity.cityListView.setAdapter(new CityAdapter(activity.activity, (List) result.getContent()));
                        activity.cityListView.onRefreshComplete(true);


                    } else {
                        activity.showLongToast("发生未知错误，状态码：" + result.getStateCode());
                        activity.cityListView.onRefreshComplete(false);
                    }
                }
                return;


            // City-lookup reply; its content is cast to a single City.
            case 2131100183:


                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }


                if (obj == null) {
                    activity.showLongToast(new String[0]);
                } else {
                    Result cityResult = (Result) obj;
                    if (cityResult.getStateCode() == 14100) {


                        // Id and name go into prefs in one edit, so both are written together.
                        activity.prefs.edit().cityId().put(((City) cityResult.getContent()).getId()).cityName().put(((City) cityResult.getContent()).getName()).apply();


                        activity.startActivity(new Intent(activity.activity, FirstChooseHospitalActivity_.class));


                    } else {
                        activity.showLongToast("发生未知错误，状态码：" + cityResult.getStateCode());
                    }
                }
                return;
        }


    }
}
