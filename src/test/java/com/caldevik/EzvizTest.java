/*
 * Drives the Ezviz player screen that is reached from the school camera list. One test plays the
 * class camera and toggles talkback on and off. The other blanks the camera platform's access
 * token on the stub server and expects both playback and talkback to report failure code 10002.
 * openClassCamera holds the login and camera choice shared by both tests, and talk reads the
 * toggle button, whose label switches between start and stop.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.caldevik.ui.schoolonline.SelectCameraActivity;
import com.caldevik.ui.schoolonline.ez.EZPlayerActivity;

import org.junit.Test;

/** The Ezviz player: live view of the class camera and talkback through EZVoiceTalkManager. */
public class EzvizTest extends AppTest {

    /** teacher2 → 学校监控 → 小二班教室 (platform "2"). */
    private static EZPlayerActivity openClassCamera() {
        tapItem(logIn("teacher2", "123456", 1), "学校监控");
        SelectCameraActivity list = next(SelectCameraActivity.class);
        waitUntil(() -> screen(list).contains("小二班教室"));
        tapItem(list, "小二班教室");
        return next(EZPlayerActivity.class);
    }

    private static Button talk(EZPlayerActivity player) {
        return (Button) player.findViewById(R.id.btn_ez_talk);
    }

    @Test
    public void aTeacherWatchesTheEzvizCameraAndTalksThroughIt() {
        EZPlayerActivity player = openClassCamera();
        waitUntil(() -> screen(player).contains("正在播放"));
        String screen = screen(player);
        assertTrue(screen, screen.contains("小二班教室") && screen.contains("C12345678"));

        click(player, R.id.btn_ez_talk);
        waitUntil(() -> screen(player).contains("正在对讲")); // the talk reported started (113)
        assertEquals("停止对讲", talk(player).getText().toString());

        click(player, R.id.btn_ez_talk);
        waitUntil(() -> screen(player).contains("对讲已结束")); // and stopped (115)
        assertEquals("开始对讲", talk(player).getText().toString());
        // After a stop the button has to be usable again and not left disabled by the talk that
        // just ended.
        assertTrue(talk(player).isEnabled());
    }

    @Test
    public void withoutTheSchoolsEzvizTokenTheViewAndTheTalkFail() {
        // The token is emptied before the camera is opened, so the very first playback attempt
        // already runs without it.
        server.data().getJSONObject("cameraPlatform").put("accessToken", "");
        EZPlayerActivity player = openClassCamera();
        waitUntil(() -> screen(player).contains("播放失败(10002)"));

        click(player, R.id.btn_ez_talk);
        waitUntil(() -> screen(player).contains("对讲失败(10002)")); // the manager's retries gave up, reported as 114
        // A failed talk leaves the button in its start state and enabled, exactly as a stopped one
        // does.
        assertEquals("开始对讲", talk(player).getText().toString());
        assertTrue(talk(player).isEnabled());
    }
}
