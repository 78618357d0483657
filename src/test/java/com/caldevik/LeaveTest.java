/*
 * Tests leave requests end to end. A parent fills the ask form through the date and time pickers
 * and a reason, the class teacher approves it, and the principal sees per-class counts and a
 * read-only list. Helpers open the ask screen, answer both picker dialogs in order and submit a
 * reason. leaves() reads the server's stored requests so each test can compare them with what was
 * sent. Local checks and server refusals are verified by the latest toast and by the form staying
 * open.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.leave.AskForLeaveActivity;
import com.caldevik.ui.leave.ClassLeaveListActivity;
import com.caldevik.ui.leave.LeaveApprovalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

/** Leave requests (grid 请假管理): a parent asks, the class teacher approves, the principal counts and reads. */
public class LeaveTest extends AppTest {
    /**
     * The reason is long enough to pass the check of at least 5 characters, and tests later use it
     * to find the request's row.
     */
    static final String REASON = "孩子发烧需要在家休息";

    static AskForLeaveActivity openAsk() {
        MainActivity main = logInParent();
        tapItem(main, "请假管理");
        return next(AskForLeaveActivity.class);
    }

    /** Taps the start or end field and answers the date dialog, then the time dialog it opens. */
    static void pick(Activity ask, int field, int year, int month, int day, int hour, int minute) {
        ask.findViewById(field).performClick();
        // Clicking the field opens the date dialog, so it is the latest dialog. Confirming it
        // opens the time dialog, which then becomes the latest, so the two lookups must happen in
        // this order.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so 5 is June.
        date.updateDate(year, month, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void submit(AskForLeaveActivity ask, String reason) {
        ((EditText) ask.findViewById(R.id.et_content)).setText(reason);
        click(ask.findViewById(R.id.bt_ok));
    }

    /**
     * Returns the array held in the server's data, so its size and last element reflect the
     * requests the app sent.
     */
    static JSONArray leaves() {
        return server.data().getJSONArray("leaves");
    }

    @Test
    public void aParentAsksForLeaveWithThePickersAndAReason() {
        AskForLeaveActivity ask = openAsk();
        pick(ask, R.id.tv_start_time, 2025, 5, 10, 8, 30);
        pick(ask, R.id.tv_end_time, 2025, 5, 11, 17, 5);
        // Month 5 is shown as 6月, and minutes are not padded, so 17:05 appears as 17:5.
        assertTrue(screen(ask), screen(ask).contains("2025年 6月 10日 8:30\n2025年 6月 11日 17:5"));
        submit(ask, REASON);
        waitUntil(ask::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The new request is the last element of the server's leaves.
        JSONObject leave = leaves().getJSONObject(leaves().size() - 1);
        assertEquals(REASON, leave.getString("content"));
        // A new request is sent with leaveType 0. After approval the next test expects 1.
        assertEquals("s1|c1|k1|t2025|0|u1", String.join("|", leave.getString("studentId"), leave.getString("classesId"),
                leave.getString("kindergartenId"), leave.getString("termId"), leave.getString("leaveType"), leave.getString("createUserId")));
        // Start and end are sent as epoch milliseconds of the local times picked.
        assertEquals(new GregorianCalendar(2025, 5, 10, 8, 30).getTimeInMillis(), leave.getLongValue("leaveStartTime"));
        assertEquals(new GregorianCalendar(2025, 5, 11, 17, 5).getTimeInMillis(), leave.getLongValue("leaveEndTime"));
    }

    @Test
    public void theTeacherApprovesTheParentsRequestAndThePrincipalCountsAndReadsIt() {
        AskForLeaveActivity ask = openAsk();
        pick(ask, R.id.tv_start_time, 2025, 5, 10, 8, 30);
        pick(ask, R.id.tv_end_time, 2025, 5, 10, 17, 0);
        submit(ask, REASON);
        waitUntil(ask::isFinishing);

        MainActivity teacher = logInTeacher();
        tapItem(teacher, "请假管理");
        LeaveApprovalActivity list = next(LeaveApprovalActivity.class);
        View row = row(list, REASON);
        // A pending row shows the child, the approve action and the period with padded minutes.
        assertTrue(screenOf(row), screenOf(row).startsWith("王小明\n同意\n2025-06-10 08:30至2025-06-10 17:00"));
        // The approve action is the row's tvTime view.
        click(row.findViewById(R.id.tvTime));
        waitUntil(() -> "处理成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After approval the row no longer offers the action. The stored request gets leaveType 1,
        // and teacherId takes the teacher's user id.
        assertFalse(screenOf(row(list, REASON)).contains("同意"));
        JSONObject leave = leaves().getJSONObject(leaves().size() - 1);
        assertEquals("1", leave.getString("leaveType"));
        assertEquals("u10", leave.getString("teacherId"));
        tapItem(teacher, "请假管理");
        LeaveApprovalActivity reopened = next(LeaveApprovalActivity.class);
        // The reopened list is loaded again from the server. The approved request stays handled,
        // while another pending request still offers approval.
        assertFalse(screenOf(row(reopened, REASON)).contains("同意"));
        assertTrue(screenOf(row(reopened, "感冒发烧")).contains("同意"));

        MainActivity principal = logInPrincipal();
        tapItem(principal, "请假管理");
        ClassLeaveListActivity classes = next(ClassLeaveListActivity.class);
        waitUntil(() -> screen(classes).contains("小二班"));
        // The first class now counts 2 requests and the second counts 1, each with 3 pupils.
        assertTrue(screen(classes), screen(classes).contains("大一班\n共3人\n2\n请假\n小二班\n共3人\n1\n请假"));
        tapItem(classes, "大一班");
        LeaveApprovalActivity readOnly = next(LeaveApprovalActivity.class);
        row(readOnly, "感冒发烧");
        // The principal's list is read-only: it shows the request but no approve action.
        assertTrue(screen(readOnly), screen(readOnly).contains(REASON) && !screen(readOnly).contains("同意"));
    }

    @Test
    public void theRequestsOwnChecksShowTheirMessagesAndSendNothing() {
        AskForLeaveActivity ask = openAsk();
        // Each submit fixes one more field than the one before, and each toast is kept in order.
        String[] said = new String[6];
        submit(ask, REASON);
        said[0] = ShadowToast.getTextOfLatestToast();
        pick(ask, R.id.tv_start_time, 2025, 5, 10, 8, 30);
        submit(ask, REASON);
        said[1] = ShadowToast.getTextOfLatestToast();
        // An end of 8:29 against a start of 8:30 is one minute early, so it is refused. The later
        // end of 8:30, equal to the start, passes.
        pick(ask, R.id.tv_end_time, 2025, 5, 10, 8, 29);
        submit(ask, REASON);
        said[2] = ShadowToast.getTextOfLatestToast();
        pick(ask, R.id.tv_end_time, 2025, 5, 10, 8, 30);
        submit(ask, "");
        said[3] = ShadowToast.getTextOfLatestToast();
        submit(ask, "发烧了");
        said[4] = ShadowToast.getTextOfLatestToast();
        // 501 characters exceed the 500 limit by one.
        submit(ask, "病".repeat(501));
        said[5] = ShadowToast.getTextOfLatestToast();
        assertEquals("请设置开始时间|请设置结束时间|结束时间不能小于开始时间|请输入请假原因|请至少输入5个字|最多输入500个字",
                String.join("|", said));
        // The count stays at 2, so no submit got past the checks.
        assertEquals(2, leaves().size());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void refusedRepliesShowTheirMessagesAndLetTheUserRetry() {
        AskForLeaveActivity ask = openAsk();
        pick(ask, R.id.tv_start_time, 2025, 5, 10, 8, 30);
        pick(ask, R.id.tv_end_time, 2025, 5, 10, 8, 30);
        // Once the child is removed from the server, the submit fails there. The form must then
        // allow a retry with its button enabled.
        server.data().getJSONArray("students").removeIf(s -> "s1".equals(((JSONObject) s).getString("studentId")));
        submit(ask, REASON);
        waitUntil(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask.findViewById(R.id.bt_ok).isEnabled());
        assertFalse(ask.isFinishing());

        MainActivity teacher = logInTeacher();
        tapItem(teacher, "请假管理");
        LeaveApprovalActivity list = next(LeaveApprovalActivity.class);
        View row = row(list, "感冒发烧");
        // Clearing the server's leaves after the list is shown makes the approval point at a
        // missing record, and the row keeps its action.
        leaves().clear();
        click(row.findViewById(R.id.tvTime));
        waitUntil(() -> "请假记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screenOf(row(list, "感冒发烧")).contains("同意"));
    }
}
