package com.eldato.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Accepts a birth date only if it is not in the future and passes the under-18 check.
 */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddPeopleActivity activity;

    BirthDateSetListener(AddPeopleActivity myActivity) {
        activity = myActivity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        Date today = new Date();
        int todayYear = today.getYear() + 1900;
        int selectedYear = date.get(Calendar.YEAR);
        if (System.currentTimeMillis() < date.getTimeInMillis()) {
            activity.showShortToast("选择的出生日期不能晚于今天");
            return;
        }
        // Only years are compared. A date in any month eighteen calendar years back still passes.
        if (todayYear - selectedYear > 18) {
            activity.showShortToast("选择的出生日期必须小于18岁");
            return;
        }
        // The month is zero-based, so 1 is added. The result looks like "2010-3-5", with no zero
        // padding.
        activity.birthdayText.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1)).append("-")
                .append(dayOfMonth));
    }
}
