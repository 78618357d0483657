/*
 * Drives the attendance screen opened from the home grid, once per role, against the stub server
 * that AppTest provides. A parent goes straight to AttendanceActivity. A teacher first picks a
 * pupil of the own class. A principal goes through a list of class counts and then a chooser
 * limited to one class. choose() hands a chooser's result back to the activity that launched it,
 * so next() can then pick up the activity that follows. Records load asynchronously, so records()
 * waits for either the pupil's name or the empty-data text before reading the screen.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.attendance.ClassAttendanceListActivity;
import com.caldevik.ui.classzone.ClassZoneActivity;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.ui.common.ChooseStudentByClassIdActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.utils.DateFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Attendance by role (grid 出勤) and the choosers it goes through. */
public class AttendanceTest extends AppTest {

    /** Taps the row showing the text in a chooser and hands its result to the caller, as the system would. */
    static void choose(Activity caller, Activity chooser, String text) {
        // The tap must both set a result and close the chooser; the isFinishing check makes sure
        // the result code and intent read below are the ones from this pick.
        tapItem(chooser, text);
        assertTrue(chooser.isFinishing());
        // The chooser's own starting intent is passed so the caller can match the result to the
        // request it made.
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    static String records(Activity attendance, String name) {
        // Either text ends the wait, so a pupil with no records ("暂无考勤数据") does not make the wait
        // run out of time.
        waitUntil(() -> screen(attendance).contains(name) || screen(attendance).contains("暂无考勤数据"));
        return screen(attendance);
    }

    @Test
    public void aParentSeesTheChildsRecordsNewestFirst() {
        MainActivity main = logInParent();
        tapItem(main, "出勤");
        String screen = records(next(AttendanceActivity.class), "王小明");
        assertTrue(screen, screen.contains("入园\n" + DateFormatter.format(1748909520000L)));
        // The arrival record with the larger timestamp comes before the leave record with the
        // smaller one, so the list is newest first.
        assertTrue(screen, screen.indexOf(DateFormatter.format(1748909520000L)) < screen.indexOf("离园\n" + DateFormatter.format(1748855400000L)));
    }

    @Test
    public void aTeacherPicksAPupilOfTheClassFirst() {
        MainActivity main = logInTeacher();
        tapItem(main, "出勤");
        ChooseStudentActivity chooser = next(ChooseStudentActivity.class);
        waitUntil(() -> screen(chooser).contains("张乐乐"));
        // 李小刚 is not offered, so the teacher's chooser lists only pupils of the teacher's class.
        assertFalse(screen(chooser).contains("李小刚"));
        choose(main, chooser, "李小红");
        AttendanceActivity attendance = next(AttendanceActivity.class);
        String screen = records(attendance, "李小红");
        assertTrue(screen, screen.contains("入园\n" + DateFormatter.format(1748910000000L)));
        // a single record has no timeline line above or below it
        View row = ((ListView) attendance.findViewById(R.id.listView)).getChildAt(1);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.topLine).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.bottomLine).getVisibility());
    }

    @Test
    public void aPrincipalSeesTheClassCountsThenPicksAClassAndAPupil() {
        MainActivity main = logInPrincipal();
        tapItem(main, "出勤");
        ClassAttendanceListActivity classes = next(ClassAttendanceListActivity.class);
        waitUntil(() -> screen(classes).contains("小二班"));
        // The screen text joins each row's texts with newlines, so this one string fixes the order
        // of both classes and every value shown in their rows.
        assertTrue(screen(classes), screen(classes).contains("大一班\n共3人\n2\n考勤\n小二班\n共3人\n2\n考勤"));
        tapItem(classes, "小二班");
        ChooseStudentByClassIdActivity chooser = next(ChooseStudentByClassIdActivity.class);
        waitUntil(() -> screen(chooser).contains("赵天天"));
        // 王小明 is missing because the chooser is limited to the tapped class.
        assertFalse(screen(chooser).contains("王小明"));
        choose(classes, chooser, "赵天天");
        // Picking a pupil also closes the class list.
        assertTrue(classes.isFinishing());
        assertTrue(records(next(AttendanceActivity.class), "赵天天").contains("入园"));
    }

    @Test
    public void thePrincipalsClassChooserReturnsThePickedClass() {
        MainActivity main = logInPrincipal();
        tapItem(main, "班级空间");
        ChooseClassActivity chooser = next(ChooseClassActivity.class);
        assertTrue(screen(chooser), screen(chooser).contains("大一班\n小二班"));
        choose(main, chooser, "小二班");
        Intent started = nextIntent();
        assertEquals(ClassZoneActivity.class.getName(), started.getComponent().getClassName());
        // The picked row 小二班 arrives at the class zone as classId "c2".
        assertEquals("c2", started.getStringExtra("classId"));
    }

    @Test
    public void aPupilWithoutRecordsShowsNoDataAndSoDoesAFailedReply() {
        MainActivity main = logInTeacher();
        tapItem(main, "出勤");
        // The count is taken first because an empty but successful reply must not show a toast.
        int toasts = ShadowToast.shownToastCount();
        choose(main, next(ChooseStudentActivity.class), "张乐乐");
        assertTrue(records(next(AttendanceActivity.class), "张乐乐").contains("暂无考勤数据"));
        assertEquals(toasts, ShadowToast.shownToastCount());

        tapItem(main, "出勤");
        ChooseStudentActivity chooser = next(ChooseStudentActivity.class);
        waitUntil(() -> screen(chooser).contains("李小红"));
        // The student with id s2 is removed from the server data, so the request for 李小红's records
        // fails. The screen falls back to the empty text and the error toast appears.
        server.data().getJSONArray("students").removeIf(s -> "s2".equals(((JSONObject) s).getString("studentId")));
        choose(main, chooser, "李小红");
        assertTrue(records(next(AttendanceActivity.class), "李小红").contains("暂无考勤数据"));
        assertEquals("获取数据出错，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
