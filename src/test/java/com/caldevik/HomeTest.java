/*
 * Drives the app through Robolectric from launch to the home screen. It checks login for each user
 * type, the home grid and where its items lead, and the pickers shown to users with several
 * children, classes or schools. Each test logs in through AppTest helpers, then polls with
 * waitUntil because screens fill from server replies that arrive asynchronously. Where a test
 * needs a different reply, such as extra grid limits or a second class link, it changes the
 * server's data before login. Checks read a screen's visible text, the extras of the next started
 * activity, or the app's stores.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.attendance.ClassAttendanceListActivity;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.ui.home.HomeFragment;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.home.MyChildrenActivity;
import com.caldevik.ui.login.ChooseClass4LoginActivity;
import com.caldevik.ui.login.ChooseKindergarten4LoginActivity;
import com.caldevik.ui.login.ChooseStudent4LoginActivity;
import com.caldevik.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in by role and the home screen. */
public class HomeTest extends AppTest {
    /**
     * Application context used to read what the app saved in its stores, such as page images and
     * the role.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aParentWithOneChildSeesTheHomeGridAndOpensItsScreens() {
        MainActivity main = logInParent();
        // The child's name appears only once the login reply has been rendered, so the test waits
        // for it before reading the whole screen.
        waitUntil(() -> screen(main).contains("王小明"));
        String screen = screen(main);
        assertTrue(screen, screen.contains("阳光幼儿园") && screen.contains("成长日记") && screen.contains("请假管理"));
        waitUntil(() -> PageImgStore.findByType(context, 1) != null);
        // For a parent with a single child, the attendance item passes that child's id, s1, as the
        // studentId extra.
        tapItem(main, "出勤");
        assertEquals("s1", next(AttendanceActivity.class).getIntent().getStringExtra("studentId"));
        ListView ads = (ListView) main.findViewById(R.id.listView);
        // Row 1 of the advertisement list is clicked only after its image has loaded, so the row
        // is bound to its ad. The click starts a web screen whose url extra is expected to be ad1.
        waitUntil(() -> loaded((ImageView) ads.getChildAt(1).findViewById(R.id.ivImg)));
        ads.getChildAt(1).performClick();
        assertEquals("ad1", next(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theWeatherOfTheLocationShowsOnTheCard() {
        MainActivity main = logInParent();
        ImageView weather = (ImageView) main.findViewById(R.id.ivWeather);
        // The drawable is set when the weather reply arrives, so the wait checks both that one
        // exists and that it was made from the sunny resource.
        waitUntil(() -> weather.getDrawable() != null && shadowOf(weather.getDrawable()).getCreatedFromResId() == R.drawable.weather_sunny);
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // The last argument of typeLogin selects the user type. An empty user name is refused with
        // a toast on the screen itself.
        typeLogin(login, "", "123456", 0);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        typeLogin(login, "13800000001", "wrong", 0);
        // The login button is disabled while a request runs, so waiting for it to be enabled again
        // marks the reply as handled.
        waitUntil(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // Right credentials with the wrong user type, 1 for this parent account, get the server's
        // type refusal instead of a login.
        typeLogin(login, "13800000001", "123456", 1);
        waitUntil(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("用户类型不正确", ShadowToast.getTextOfLatestToast());
        // After three refusals the login screen must still be open.
        assertFalse(login.isFinishing());

        JSONObject unreadable = new JSONObject(); // a reply the app cannot read: a home grid limit without a numeric id
        unreadable.put("limitId", "x");
        unreadable.put("name", "坏");
        unreadable.put("userTypes", "3");
        server.data().getJSONArray("limits").add(unreadable);
        // The credentials are correct now, so only the unreadable limit in the reply can make this
        // login fail.
        typeLogin(login, "13800000001", "123456", 0);
        waitUntil(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // A failed login must restore the button's label as well as enable it.
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void aThirdGridPageKeepsItsItemsWhenPagedAwayAndBack() {
        for (int i = 1; i <= 7; i++) { // 17 limits: pages of 8, 8 and 1
            // Every added limit reuses id 5005 and differs only in name, so the pages count
            // entries, not distinct ids.
            JSONObject limit = new JSONObject();
            limit.put("limitId", 5005);
            limit.put("name", "食谱" + i);
            limit.put("userTypes", "3");
            server.data().getJSONArray("limits").add(limit);
        }
        MainActivity main = logInParent();
        ViewPager grid = (ViewPager) main.findViewById(R.id.viewPager);
        // 17 limits at 8 per page make ceil(17 / 8) = 3 pages. The adapter is set only after the
        // reply, hence the wait.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        for (int page : new int[] {2, 0, 2}) { // back at page 0, the third page's view is gone; then made again
            grid.setCurrentItem(page, false);
            // Idling the main looper lets the pager add and drop page views after each jump before
            // the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        int items = 0; // pages 2 and 1 are laid out
        for (int i = 0; i < grid.getChildCount(); i++) {
            items += ((GridView) grid.getChildAt(i).findViewById(R.id.gridView)).getAdapter().getCount();
        }
        // Page 1 holds 8 items and page 2 holds 1, so 8 + 1 = 9. A third page rebuilt without its
        // items would give 8.
        assertEquals(9, items);
    }

    @Test
    public void theHomeScreenComesBackAsItWasAfterTheActivityIsMadeAgain() {
        logInParent();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.rbMe);
        // Recreation restores fragments from saved state. The activity must reuse them: exactly
        // one HomeFragment may exist, and the me tab selected before recreation stays the visible
        // one.
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG_ME").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("TAG_HOME").isVisible());
    }

    @Test
    public void aKeptLoginLogsInByItselfAtTheNextStart() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.idShowPwdCkb)).setChecked(true);
        // With the box ticked before this login, the login is kept for the next start.
        typeLogin(login, "13800000001", "123456", 0);
        next(MainActivity.class);

        // The second launch expects MainActivity next, with no login screen in between, and the
        // child's data loaded.
        launch();
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> screen(main).contains("王小明"));
    }

    @Test
    public void aParentWithTwoChildrenPicksOneAndSwipesToTheOther() {
        launch();
        // This parent account has two children, so login goes through the student picker before
        // the home screen.
        typeLogin(next(LoginActivity.class), "13800000002", "123456", 0);
        ChooseStudent4LoginActivity choose = next(ChooseStudent4LoginActivity.class);
        tapItem(choose, "李小红");
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> screen(main).contains("李小红"));
        tapItem(main, "出勤");
        // The attendance extra follows the picked child, s2.
        assertEquals("s2", next(AttendanceActivity.class).getIntent().getStringExtra("studentId"));

        ((ViewPager) main.findViewById(R.id.viewPagerContent)).setCurrentItem(1);
        // After the content pager is swiped to page 1, the stored role is still 1, and the grid's
        // attendance item must now pass the other child's id, s3.
        assertEquals(1, AppStore.getRole(context));
        waitUntil(() -> PageImgStore.findByType(context, 6) != null);
        tapItem(main, "出勤");
        assertEquals("s3", next(AttendanceActivity.class).getIntent().getStringExtra("studentId"));
    }

    @Test
    public void staffSeeTheirClassOrSchoolAndTheirGridTargets() {
        MainActivity teacher = logInTeacher();
        waitUntil(() -> screen(teacher).contains("大一班"));
        // A teacher's grid lacks the growth diary entry that parents see.
        assertFalse(screen(teacher).contains("成长日记"));
        tapItem(teacher, "出勤");
        // The teacher's attendance item leads to a student picker, while the principal's leads to
        // a per-class list.
        next(ChooseStudentActivity.class);

        MainActivity principal = logInPrincipal();
        waitUntil(() -> screen(principal).contains("阳光幼儿园"));
        tapItem(principal, "出勤");
        next(ClassAttendanceListActivity.class);
    }

    @Test
    public void aTeacherOfTwoClassesPicksOne() {
        // Linking employee e1 to a second class, c2, gives teacher1 two classes, so login shows
        // the class picker.
        JSONObject link = new JSONObject();
        link.put("employeeId", "e1");
        link.put("classesId", "c2");
        server.data().getJSONArray("employeeClasses").add(link);
        launch();
        typeLogin(next(LoginActivity.class), "teacher1", "123456", 1);
        ChooseClass4LoginActivity choose = next(ChooseClass4LoginActivity.class);
        tapItem(choose, "小二班");
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> screen(main).contains("小二班"));
        // After picking the second class, the current role is expected to be 1.
        assertEquals(1, AppStore.getCurrentRole());
    }

    @Test
    public void aPrincipalOfTwoSchoolsPicksOne() {
        launch();
        // The principal2 account belongs to two schools, so login shows a school picker that lists
        // both.
        typeLogin(next(LoginActivity.class), "principal2", "123456", 2);
        ChooseKindergarten4LoginActivity choose = next(ChooseKindergarten4LoginActivity.class);
        assertTrue(screen(choose).contains("阳光幼儿园"));
        tapItem(choose, "月亮幼儿园");
        MainActivity main = next(MainActivity.class);
        ViewPager schools = (ViewPager) main.findViewById(R.id.viewPagerContent);
        // Picking the second school must bring the content pager to page 1 with that school shown.
        waitUntil(() -> screen(main).contains("月亮幼儿园") && schools.getCurrentItem() == 1);
        assertEquals(1, AppStore.getCurrentRole());
    }

    @Test
    public void theTabsSwitchAndBackAsksForASecondPress() {
        MainActivity main = logInParent();
        click(main, R.id.rbMe);
        // The me tab shows the account's phone and hides the home grid, so the growth diary entry
        // leaves the screen.
        waitUntil(() -> screen(main).contains("13800000001") && !screen(main).contains("成长日记"));
        click(main, R.id.rbHome);
        waitUntil(() -> screen(main).contains("成长日记"));
        // A first back press only warns with a toast, and the activity must not finish.
        main.onBackPressed();
        assertEquals("再按一次返回键退出幼儿园系统", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void myChildShowsItsGuardiansAndANewPictureReachesTheServerAndTheCard() {
        // External storage is reported as mounted, so the picture is taken rather than refused.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = logInParent();
        waitUntil(() -> screen(main).contains("王小明"));
        click(main, R.id.relativeLayout);
        MyChildrenActivity child = next(MyChildrenActivity.class);
        waitUntil(() -> screen(child).contains("刘芳"));

        click(child, R.id.rl_head);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The dialog's first item starts an activity for a result. Its intent is answered with an
        // 8 by 8 bitmap under the data extra.
        Intent camera = shadowOf(child).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(child).receiveResult(camera, Activity.RESULT_OK, result);
        // The upload counts as done once the first student's headImgPath on the server holds an
        // /upload/ path. The stored current user's first child must then carry the same path.
        waitUntil(() -> server.data().getJSONArray("students").getJSONObject(0).getString("headImgPath").contains("/upload/"));
        assertEquals(server.data().getJSONArray("students").getJSONObject(0).getString("headImgPath"),
                UserIdStore.getCurrentUser(context).getStudentList().get(0).getHeadImgPath());
    }
}
