/*
 * Receives the date chosen in AskForLeaveActivity's date dialog and stores it on the start or end
 * fields, as picked by isStart. It then opens the time dialog.
 */
package com.caldevik.ui.leave;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final AskForLeaveActivity activity;

    final boolean isStart;

    DatePickerListener(AskForLeaveActivity activity, boolean isStart) {
        this.activity = activity;
        this.isStart = isStart;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
        // The month stays zero-based as DatePicker gives it; TimePickerListener adds 1 only for
        // display.
        if(isStart) {
            activity.startYear = mYear;
            activity.startMonth = mMonth;
            activity.startDay = mDay;
        }else {
            activity.endYear = mYear;
            activity.endMonth = mMonth;
            activity.endDay = mDay;
        }
        // Chaining to the time picker means the hour, the field submitLeave checks, is set only
        // after a date has been stored.
        activity.pickTime(isStart);
    }
}
