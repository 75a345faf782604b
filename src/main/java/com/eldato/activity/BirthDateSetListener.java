/*
 * Checks a birth date picked in AddPeopleActivity's date dialog. It writes the date into
 * birthdayText only when the date is not in the future and lies less than eighteen years back.
 */
package com.eldato.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddPeopleActivity activity;

    BirthDateSetListener(AddPeopleActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // getInstance keeps the current time of day and set changes only year, month and day, so
        // both checks compare at today's clock time.
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        if (System.currentTimeMillis() < date.getTimeInMillis()) {
            activity.showShortToast("选择的出生日期不能晚于今天");
            return;
        }
        // The full date is compared. A date eighteen or more years back from today is rejected.
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -18);
        if (!date.after(limit)) {
            activity.showShortToast("选择的出生日期必须小于18岁");
            return;
        }
        // monthOfYear is zero-based, so 1 is added: the third month's 5th day is written as
        // year-3-5, with no zero padding.
        activity.birthdayText.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1)).append("-")
                .append(dayOfMonth));
    }
}
