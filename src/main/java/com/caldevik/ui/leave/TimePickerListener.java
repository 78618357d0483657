/*
 * Receives the time from AskForLeaveActivity's time dialog. It stores the hour and minute on the
 * start or end fields and writes the full date and time into the matching label.
 */
package com.caldevik.ui.leave;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final AskForLeaveActivity activity;

    final boolean isStart;

    TimePickerListener(AskForLeaveActivity activity, boolean isStart) {
        this.activity = activity;
        this.isStart = isStart;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if(isStart) {
            // Setting the hour replaces its -1 marker, and that is the value submitLeave checks to
            // know this end of the range is set.
            activity.startHour = hour;
            activity.startMinute = minute;
            // The month is stored zero-based, so 1 is added for display: month index 2 with hour
            // 14 and minute 30 shows "3月" and "14:30".
            final String content = activity.startYear + "年 " + (activity.startMonth + 1) + "月 " + activity.startDay + "日 " + hour + ":" + minute;
            activity.tvStartTime.setText(content);
        }else {
            activity.endHour = hour;
            activity.endMinute = minute;
            final String content = activity.endYear + "年 " + (activity.endMonth + 1) + "月 " + activity.endDay + "日 " + hour + ":" + minute;
            activity.tvEndTime.setText(content);
        }
    }
}
