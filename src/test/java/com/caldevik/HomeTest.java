package com.caldevik;

import static org.junit.Assert.assertTrue;

import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.home.MainActivity;

import org.junit.Test;

/** Logging in by role and the home screen. */
public class HomeTest extends AppTest {

    @Test
    public void aParentWithOneChildSeesTheHomeGridAndOpensItsScreens() {
        MainActivity main = logInParent();
        waitUntil(() -> screen(main).contains("王小明"));
        String screen = screen(main);
        assertTrue(screen, screen.contains("成长日记") && screen.contains("请假管理"));
        tapItem(main, "出勤");
        next(AttendanceActivity.class);
    }
}
