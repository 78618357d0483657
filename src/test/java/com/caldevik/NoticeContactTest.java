/*
 * Runs the app under Robolectric against the test server's data to check which notices and
 * contacts parents, teachers and principals are shown, what opening a notice loads and what
 * tapping a contact starts. The notices and contacts helpers return a screen only once a given
 * text appears, so each test asserts on a loaded list. webData reads back, through the WebView's
 * shadow, the html handed to the notice screen. Several tests edit server.data() before or after a
 * screen loads, so the order of edit and tap decides the outcome.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldevik.storage.HistoryStore;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.ui.contacts.ContactActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.schoolnotice.SchoolNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** School notices (学校通知) and the class contacts (通讯录). */
public class NoticeContactTest extends AppTest {

    /**
     * Opens 学校通知 from the home screen and returns only after shown appears, so callers must pass a
     * title that role is expected to see.
     */
    private static SchoolNoticeActivity notices(MainActivity main, String shown) {
        tapItem(main, "学校通知");
        SchoolNoticeActivity notices = next(SchoolNoticeActivity.class);
        waitUntil(() -> screen(notices).contains(shown));
        return notices;
    }

    /**
     * Takes the next started activity as the contact list, so the tap on 通讯录, or the chooser's
     * result, must come before this call.
     */
    private static ContactActivity contacts(String shown) {
        ContactActivity contacts = next(ContactActivity.class);
        waitUntil(() -> screen(contacts).contains(shown));
        return contacts;
    }

    /** The html the notice screen loaded into its WebView, or null. */
    private static String webData(WebViewActivity web) {
        // The shadow's last loadDataWithBaseURL call is null until the screen has loaded html,
        // which lets callers poll on it and lets the failure test expect null.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void aParentSeesTheSchoolAndClassNoticesAndOpensOneWhichIsThenRead() {
        // The parent is expected to see the school-wide notice and the 大一班 notice, but not the 小二班
        // one.
        SchoolNoticeActivity notices = notices(logInParent(), "大一班家长会");
        String screen = screen(notices);
        assertTrue(screen, screen.contains("端午节放假通知") && screen.contains("班级通知"));
        assertFalse(screen, screen.contains("小二班手工课材料"));

        tapItem(notices, "大一班家长会");
        WebViewActivity web = next(WebViewActivity.class);
        waitUntil(() -> webData(web) != null);
        assertTrue(webData(web), webData(web).contains("本周五下午四点在大一班教室召开家长会"));
        assertTrue(screen(web).contains("学校通知"));

        // Opening km2 should add its id to the read history, so the test waits for that before it
        // checks how the list shows the notice.
        waitUntil(() -> {
            List<String> read = HistoryStore.getHistory(RuntimeEnvironment.getApplication());
            return read != null && read.contains("km2");
        });
        // Gives the list time to redraw; row 0 is expected to be km2 with its title grey,
        // 0xffcdcdcd, once it has been read.
        idleFor(300);
        TextView title = ((ListView) notices.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.title_tv);
        assertEquals("大一班家长会", title.getText().toString());
        assertEquals(0xffcdcdcd, title.getCurrentTextColor());
    }

    @Test
    public void aTeacherSeesOnlyTheNoticesAndContactsOfTheirOwnClass() {
        // Tab 1 is the teacher login; teacher2 is expected to see 小二班 items and school-wide ones
        // only.
        MainActivity main = logIn("teacher2", "123456", 1);
        String screen = screen(notices(main, "小二班手工课材料"));
        assertTrue(screen, screen.contains("端午节放假通知"));
        assertFalse(screen, screen.contains("大一班家长会"));

        tapItem(main, "通讯录");
        screen = screen(contacts("吴老师"));
        assertTrue(screen, screen.contains("13900000002") && screen.contains("赵强") && screen.contains("孙丽"));
        assertFalse(screen, screen.contains("周老师") || screen.contains("王大伟"));
    }

    @Test
    public void aPrincipalSeesOnlyTheSchoolWideNotices() {
        String screen = screen(notices(logInPrincipal(), "端午节放假通知"));
        assertFalse(screen, screen.contains("大一班家长会") || screen.contains("小二班手工课材料"));
    }

    @Test
    public void aNoticeWithAWebAddressOpensThatAddress() {
        // A notice with getCotentType "2" and a webUrl, for which the test expects the WebView to
        // load the address rather than html.
        JSONObject msg = new JSONObject();
        msg.put("kindergartenMsgId", "kmWeb");
        msg.put("kindergartenId", "k1");
        msg.put("title", "招生简章");
        msg.put("type", "1");
        msg.put("getCotentType", "2");
        msg.put("webUrl", "http://example.com/enrol.html");
        msg.put("content", "见网页");
        msg.put("publicTime", 1749000000000L);
        server.data().getJSONArray("kindergartenMsgs").add(msg);

        tapItem(notices(logInParent(), "招生简章"), "招生简章");
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("http://example.com/enrol.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aNoticeGoneFromTheServerShowsTheFailureAndTheServersMessage() {
        SchoolNoticeActivity notices = notices(logInParent(), "大一班家长会");
        // km2 is removed after the list has loaded, so its row can still be tapped but the detail
        // request finds nothing.
        server.data().getJSONArray("kindergartenMsgs").removeIf(m -> "km2".equals(((JSONObject) m).getString("kindergartenMsgId")));
        tapItem(notices, "大一班家长会");
        WebViewActivity web = next(WebViewActivity.class);
        waitUntil(() -> screen(web).contains("加载失败"));
        assertEquals("通知不存在", ShadowToast.getTextOfLatestToast());
        // When the load fails, no html may reach the WebView.
        assertEquals(null, webData(web));
    }

    @Test
    public void aParentSeesTheClassContactsAndATapDialsTheNumber() {
        tapItem(logInParent(), "通讯录");
        ContactActivity contacts = contacts("周老师");
        String screen = screen(contacts);
        assertTrue(screen, screen.contains("通讯录") && screen.contains("13900000001")
                && screen.contains("王大伟") && screen.contains("13800000001") && screen.contains("刘芳") && screen.contains("陈静"));
        assertFalse(screen, screen.contains("吴老师") || screen.contains("赵强"));

        // Tapping a contact must start ACTION_DIAL with a tel: URI; here 刘芳 maps to 13800000003.
        tapItem(contacts, "刘芳");
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
    }

    @Test
    public void aPrincipalPicksTheClassFirst() {
        MainActivity main = logInPrincipal();
        tapItem(main, "通讯录");
        // For the principal, 通讯录 first starts ChooseClassActivity; the test builds that activity
        // itself from the captured intent.
        Intent choose = nextIntent();
        Activity chooser = Robolectric.buildActivity(ChooseClassActivity.class, choose).setup().get();
        tapItem(chooser, "小二班");
        assertTrue(chooser.isFinishing());
        // Passing the chooser's result back to main is what should open the contact list for the
        // chosen class.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        String screen = screen(contacts("吴老师"));
        assertTrue(screen, screen.contains("赵强") && !screen.contains("周老师"));
    }
}
