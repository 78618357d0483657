/*
 * Screen where a parent files a leave request. Tapping a time label opens a date dialog and then a
 * time dialog, and their listeners write the chosen values into the start or end fields. The OK
 * button runs submitLeave, which checks the times and reason text, builds a Leave for the current
 * student and sends it through apiService. SubmitCallback then finishes the screen or re-enables
 * the button.
 */
package com.caldevik.ui.leave;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Leave;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AskForLeaveActivity extends BaseActivity {

    @Bind(R.id.tv_start_time)
    TextView tvStartTime;

    @Bind(R.id.tv_end_time)
    TextView tvEndTime;

    @Bind(R.id.et_content)
    EditText etContent;

    @Bind(R.id.bt_ok)
    Button btOk;

    /**
     * The month fields hold zero-based months as DatePicker reports them, which is the form
     * GregorianCalendar expects.
     */
    int startYear;
    int startMonth;
    int startDay;
    /**
     * -1 means no start time has been picked yet. submitLeave tests only the hour, because the
     * date listener always goes on to open the time picker.
     */
    int startHour = -1;
    int startMinute;

    int endYear;
    int endMonth;
    int endDay;
    int endHour = -1;
    int endMinute;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AskForLeaveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_school_leave);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * A single handler for the three bound views: the OK button submits, and each time label opens
     * the pickers for its own end of the range.
     */
    @OnClick({R.id.bt_ok, R.id.tv_start_time, R.id.tv_end_time})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                submitLeave();
                break;
            case R.id.tv_start_time:
                pickDate(true);
                break;
            case R.id.tv_end_time:
                pickDate(false);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each with a toast: start set, end
     * set, end not before start, a logged-in user, then the reason's length.
     */
    private void submitLeave() {
        if (startHour == -1) {
            ToastUtils.show(getApplicationContext(), "请设置开始时间");
            return;
        }
        if (endHour == -1) {
            ToastUtils.show(getApplicationContext(), "请设置结束时间");
            return;
        }

        // Seconds default to zero. For example, a start of month index 2, day 5, 9:30 is 9:30:00
        // on the fifth of March.
        Calendar startCalendar = new GregorianCalendar(
                startYear,
                startMonth,
                startDay,
                startHour,
                startMinute);

        Calendar endCalendar = new GregorianCalendar(
                endYear,
                endMonth,
                endDay,
                endHour,
                endMinute);

        Date leaveStartTime = startCalendar.getTime();

        Date leaveEndTime = endCalendar.getTime();

        Logger.debug("leaveStartTime:" + leaveStartTime);

        // Equal start and end times pass; only an end strictly before the start is rejected.
        if (leaveEndTime.getTime() < leaveStartTime.getTime()) {
            ToastUtils.show(getApplicationContext(), "结束时间不能小于开始时间");
            return;
        }

        User user = UserIdStore.getCurrentUser(getApplicationContext());
        if (user == null) {
            ToastUtils.show(getApplicationContext(), "登录信息出错，请重新登录");
            return;
        }
        if (etContent.getText().length() == 0) {
            ToastUtils.show(getApplicationContext(), "请输入请假原因");
            return;
        }

        // These lengths count characters in the text. Four characters are rejected, five to 500
        // are accepted, and 501 is rejected.
        if (etContent.getText().length() < 5) {
            ToastUtils.show(getApplicationContext(), "请至少输入5个字");
            return;
        }

        if (etContent.getText().length() > 500) {
            ToastUtils.show(getApplicationContext(), "最多输入500个字");
            return;
        }

        // The button is disabled before the request is queued so it cannot be sent twice.
        // SubmitCallback restores the "提交" text and re-enables the button on every failure path.
        btOk.setText("提交中...");
        btOk.setEnabled(false);
        // The student is picked by AppStore's current-role index. Class and term come from that
        // student's first take-classes entry, so both lists must be non-empty at that index.
        String kindergartenId = user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId();
        String studentId = user.getStudentList().get(AppStore.getCurrentRole()).getStudentId();
        String classesId = user.getStudentList().get(AppStore.getCurrentRole()).getTakeClassesList().get(0).getClassesId();
        String termId = user.getStudentList().get(AppStore.getCurrentRole()).getTakeClassesList().get(0).getTermId();
        Leave model = new Leave();
        model.setKindergartenId(kindergartenId);
        model.setStudentId(studentId);
        model.setTermId(termId);
        model.setClassesId(classesId);
        model.setLeaveStartTime(leaveStartTime);
        model.setLeaveEndTime(leaveEndTime);
        model.setContent(etContent.getText().toString());
        model.setLeaveType("0");
        model.setCreateUserId(AppStore.getUid(getApplicationContext()));

        // fastjson serializes the Leave to a JSON string, and the response is handled off this
        // method by SubmitCallback.
        apiService.addLeave(JSON.toJSONString(model)).enqueue(new SubmitCallback(this));

    }

    /**
     * The dialog opens on today's date. Its DatePickerListener stores the chosen date for the
     * start or end, then calls pickTime with the same flag.
     */
    public void pickDate(boolean isStart) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerListener(this, isStart), year, month, day);
        dpd.show();
    }

    public void pickTime(boolean isStart) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // The final true puts the dialog in 24-hour mode, so the stored hour ranges from 0 to 23.
        TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerListener(this, isStart), hour, minute, true);
        tpd.show();
    }

}
