/*
 * Tests the me tab for parents and staff: profile fields and their edit screens, avatar pictures,
 * guardian management and adding guardians, password change, system messages, the about screen,
 * the update check and logout. openMe logs in and keeps the tab's view in the fields main and me,
 * which the other helpers read, so it must run first in any test that uses them. Child screens are
 * driven by hand: submit hands a finished screen's result back to its parent, and dialogAfter with
 * choose answers list dialogs. Results are checked on screen, in the server's data through record,
 * and in the stored current user.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.InputPhoneActivity;
import com.caldevik.ui.common.InputTextActivity;
import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.login.LoginActivity;
import com.caldevik.ui.me.AboutActivity;
import com.caldevik.ui.me.AddGuardianActivity;
import com.caldevik.ui.me.ChangePasswordActivity;
import com.caldevik.ui.me.GuardianManageActivity;
import com.caldevik.ui.me.SystemMsgActivity;
import com.caldevik.stubserver.StubServer;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab: profile, guardians, password, system messages, about, update, logout. */
public class MeTest extends AppTest {
    MainActivity main;
    View me;

    @After
    public void forgetTheUpdateListener() {
        UmengUpdateAgent.setUpdateListener(null);
    }

    /** Logs in and opens the me tab. */
    private void openMe(String account, int tab) {
        main = logIn(account, "123456", tab);
        click(main.findViewById(R.id.rbMe));
        // The fragment is added after the tab click, and its view exists only once the fragment is
        // created, so both must be present before the view is read.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TAG_ME") != null
                && main.getSupportFragmentManager().findFragmentByTag("TAG_ME").getView() != null);
        me = main.getSupportFragmentManager().findFragmentByTag("TAG_ME").getView();
    }

    private String meText(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** Clicks, and returns the dialog the click opened. */
    private static Dialog dialogAfter(View clicked) {
        // The dialog shown before the click is remembered, so a dialog left from an earlier step
        // is not returned. The wait also requires the new dialog to be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        click(clicked);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item of a list dialog that shows the text. */
    private static void choose(Dialog dialog, String text) {
        ListView list = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so the adapter's items need not be
            // strings.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                // Idles after the click so the app's handling of the item has run before the
                // caller checks anything.
                idleFor(10);
                return;
            }
        }
        // A missing item fails the test at once instead of leaving a later wait to time out.
        throw new AssertionError("no item " + text);
    }

    /** Types into a child screen, submits it and hands its result back to the screen that started it. */
    private static Activity submit(Activity child, int field, String text, int button, Activity parent) {
        ((EditText) child.findViewById(field)).setText(text);
        click(child.findViewById(button));
        // Only a screen that accepted its input finishes. A refused input leaves it open, and the
        // parent gets no result.
        if (child.isFinishing()) {
            // The child's result code and intent are passed to the parent by hand, as the reply to
            // the intent the child was started with.
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            idleFor(10);
        }
        // Returns the child so callers can check whether it finished.
        return child;
    }

    /** Takes a picture for the avatar with the camera, as its result comes back (a thumbnail in "data"). */
    private void takePhoto() {
        choose(dialogAfter(me.findViewById(R.id.rl_head)), "拍照");
        // The camera item must start an image capture intent before its result is delivered.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextIntent().getAction());
        // The result goes to main, the activity that hosts the me fragment.
        shadowOf(main).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void logOut() {
        // Opens the logout dialog and confirms it. Idling lets the app finish logging out and
        // start the login screen.
        dialogAfter(me.findViewById(R.id.tv_logout));
        confirm();
        idleFor(10);
    }

    @Test
    public void theParentSeesTheProfileAndChangesNamePhoneAndRelationship() {
        // Tab 0 logs the first parent account in as a parent.
        openMe("13800000001", 0);
        assertEquals("王大伟", meText(R.id.tv_nickname));
        assertEquals("13800000001", meText(R.id.tv_tell));
        assertEquals("爸爸", meText(R.id.tv_name));
        waitUntil(() -> loaded((ImageView) me.findViewById(R.id.iv_head)));

        // Each edit screen's result comes back to main, which updates the tab, the server and the
        // stored user.
        click(me.findViewById(R.id.rl_name));
        submit(next(InputTextActivity.class), R.id.et_input, "王大明", R.id.btn_submit, main);
        click(me.findViewById(R.id.rl_tell));
        submit(next(InputPhoneActivity.class), R.id.et_input, "13912345678", R.id.btn_submit, main);
        choose(dialogAfter(me.findViewById(R.id.rl_select_child)), "妈妈");

        assertEquals("王大明", meText(R.id.tv_nickname));
        assertEquals("13912345678", meText(R.id.tv_tell));
        assertEquals("妈妈", meText(R.id.tv_name));
        // The relationship reaches the server as connectType on the child link, and the chosen
        // relation is expected as 2.
        waitUntil(() -> "2".equals(record("studentGuardians", "studentGuardianId", "sg1").getString("connectType")));
        JSONObject g1 = record("guardians", "guardianId", "g1");
        assertEquals("王大明", g1.getString("guardianName"));
        assertEquals("13912345678", g1.getString("mobile"));
        // The stored current user must carry the same changes as the server.
        User stored = UserIdStore.getCurrentUser(main);
        assertEquals("13912345678", stored.getGuardian().getMobile());
        assertEquals("王大明", stored.getGuardian().getGuardianName());
        assertEquals("2", stored.getStudentList().get(0).getConnectType());
    }

    @Test
    public void theParentTakesAPhotoThatIsUploadedAsTheGuardiansPicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMe("13800000001", 0);
        choose(dialogAfter(me.findViewById(R.id.rl_head)), "相册");
        answerPick(main, nextIntent(), null); // a picture the gallery has no file for changes nothing
        takePhoto();

        // The guardian's picture starts as a path beginning with images/. A value that no longer
        // begins with it means the upload's url was saved.
        waitUntil(() -> !record("guardians", "guardianId", "g1").getString("headImg").startsWith("images/"));
        JSONObject upload = server.data().getJSONArray("uploads").getJSONObject(0);
        // The upload is recorded with kind 4, and its url is what both the server and the stored
        // user must hold.
        assertEquals("4", upload.getString("kind"));
        assertEquals(upload.getString("url"), record("guardians", "guardianId", "g1").getString("headImg"));
        assertEquals(upload.getString("url"), UserIdStore.getCurrentUser(main).getGuardian().getHeadImg());
    }

    @Test
    public void staffSeeTheirProfileWithoutParentRowsAndTheirPictureUpdatesTheEmployee() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMe("teacher1", 1);
        assertEquals("周老师", meText(R.id.tv_nickname));
        assertEquals("13900000001", meText(R.id.tv_tell));
        // Staff accounts hide the child row and the guardian management row.
        assertEquals(View.GONE, me.findViewById(R.id.rl_select_child).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_jian_hu_ren).getVisibility());
        click(me.findViewById(R.id.rl_tell));
        click(me.findViewById(R.id.rl_name));
        // For staff, the phone and name rows start nothing, so no activity was launched after both
        // clicks.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        takePhoto();
        // A staff picture updates the employee record rather than a guardian.
        waitUntil(() -> record("employees", "employeeId", "e1").getString("headImg").contains("/upload/"));
        assertEquals(record("employees", "employeeId", "e1").getString("headImg"), UserIdStore.getCurrentUser(main).getEmployee().getHeadImg());
    }

    @Test
    public void aGuardianWhoIsNotTheMainOneCannotManageGuardians() {
        // This account is not a main guardian: it sees the child row but not guardian management.
        openMe("13800000003", 0);
        assertEquals("刘芳", meText(R.id.tv_nickname));
        assertEquals("妈妈", meText(R.id.tv_name));
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_select_child).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_jian_hu_ren).getVisibility());
    }

    @Test
    public void aParentWithoutAChildReachesHomeFindsNoGuardiansAndChangesTheName() {
        // Removing every link of guardian g1 leaves the parent without a child. Login must still
        // reach home, and the guardian list shows its empty text.
        server.data().getJSONArray("studentGuardians").removeIf(l -> "g1".equals(((JSONObject) l).getString("guardianId")));
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_jian_hu_ren));
        assertTrue(screen(next(GuardianManageActivity.class)).contains("暂无监护人数据"));

        click(me.findViewById(R.id.rl_name));
        submit(next(InputTextActivity.class), R.id.et_input, "王大明", R.id.btn_submit, main);
        // The name change still reaches the server when there is no child.
        waitUntil(() -> "王大明".equals(record("guardians", "guardianId", "g1").getString("guardianName")));
    }

    @Test
    public void withoutAnSdCardThePhotoIsRefused() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openMe("13800000001", 0);
        // With storage removed, the capture still starts, but its result is refused with a toast.
        takePhoto();
        assertEquals("SD卡不可用", toast());
    }

    @Test
    public void theNameAndPhoneScreensRefuseEmptyAndMalformedInput() {
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_name));
        // Empty text is refused and the screen stays open, so no result goes back.
        assertFalse(submit(next(InputTextActivity.class), R.id.et_input, "", R.id.btn_submit, main).isFinishing());
        assertEquals("请输入", toast());
        click(me.findViewById(R.id.rl_tell));
        InputPhoneActivity input = next(InputPhoneActivity.class);
        submit(input, R.id.et_input, "", R.id.btn_submit, main);
        assertEquals("请输入11位手机号", toast());
        // An 11-digit number that does not start with 1 and a 10-digit number are both refused as
        // malformed.
        submit(input, R.id.et_input, "23912345678", R.id.btn_submit, main);
        assertEquals("请输入正确的手机号码", toast());
        submit(input, R.id.et_input, "1391234567", R.id.btn_submit, main);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(input.isFinishing());
        // After all the refusals, the server keeps the old mobile number.
        assertEquals("13800000001", record("guardians", "guardianId", "g1").getString("mobile"));
    }

    /** Opens guardian management from the me tab and waits for the list. */
    private GuardianManageActivity openGuardians() {
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_jian_hu_ren));
        GuardianManageActivity manage = next(GuardianManageActivity.class);
        // The list loads after the screen opens, so the test waits for a second guardian's name.
        waitUntil(() -> screen(manage).contains("刘芳"));
        return manage;
    }

    /** The guardian row showing the name. */
    private static View guardianRow(GuardianManageActivity manage, String name) {
        ViewGroup list = (ViewGroup) manage.findViewById(R.id.ll_guardian_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose text contains the name.
            if (screenOf(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theMainGuardianListsGuardiansSetsAnotherAsMainAndUnbindsOne() {
        // Adds a guardian g4 to child s1 with guardianType 2 and connectType 4, so the list has a
        // row to unbind.
        JSONObject link = new JSONObject();
        link.put("studentGuardianId", "sg99");
        link.put("studentId", "s1");
        link.put("guardianId", "g4");
        link.put("guardianType", "2");
        link.put("connectType", "4");
        server.data().getJSONArray("studentGuardians").add(link);
        GuardianManageActivity manage = openGuardians();
        String screen = screen(manage);
        assertTrue(screen, screen.contains("王大伟") && screen.contains("主监护人") && screen.contains("陈静")
                && screen.contains("电话：13800000003") && screen.contains("奶奶"));

        // Making another guardian main swaps guardianType: sg2 becomes 1 and sg1 drops to 2.
        choose(dialogAfter(guardianRow(manage, "刘芳")), "设为主监护人");
        waitUntil(() -> "设置成功！".equals(toast()));
        assertEquals("1", record("studentGuardians", "studentGuardianId", "sg2").getString("guardianType"));
        assertEquals("2", record("studentGuardians", "studentGuardianId", "sg1").getString("guardianType"));
        waitUntil(() -> screenOf(guardianRow(manage, "刘芳")).contains("主监护人"));

        choose(dialogAfter(guardianRow(manage, "陈静")), "解除绑定");
        waitUntil(() -> "解绑成功！".equals(toast()));
        // Unbinding deletes the link record, so the lookup returns null.
        assertEquals(null, record("studentGuardians", "studentGuardianId", "sg99"));
        waitUntil(() -> !screen(manage).contains("陈静"));
    }

    /** Fills AddGuardianActivity as a user does: the phone first (its lookup resets the form), then the rest. */
    private static void fillGuardian(AddGuardianActivity add, String phone, String name, String account, String pwd) {
        ((EditText) add.findViewById(R.id.tv_name)).setText("x");
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        // Only a phone that passes the format check triggers a lookup. The wait ends once the
        // placeholder x is replaced, so the lookup cannot overwrite the name typed next. Other
        // phones trigger no lookup, so there is nothing to wait for.
        if (phone.length() == 11 && phone.startsWith("1")) {
            waitUntil(() -> ((EditText) add.findViewById(R.id.tv_name)).length() != 1);
        }
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_account)).setText(account);
        ((EditText) add.findViewById(R.id.ed_pwd)).setText(pwd);
    }

    @Test
    public void anAddedGuardianIsListedAndLogsInWithItsPassword() {
        GuardianManageActivity manage = openGuardians();
        click(manage.findViewById(R.id.tv_add));
        AddGuardianActivity add = next(AddGuardianActivity.class);
        fillGuardian(add, "13700000009", "赵奶奶", "grandma9", "abc123");
        choose(dialogAfter(add.findViewById(R.id.rl_relation)), "奶奶");
        click(add.findViewById(R.id.rb_female));
        click(add.findViewById(R.id.tv_add));
        waitUntil(add::isFinishing);
        // Only the result code goes back. The manage screen must then reload and list the new
        // guardian.
        shadowOf(manage).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitUntil(() -> screen(manage).contains("赵奶奶"));
        assertTrue(screen(manage).contains("奶奶"));
        JSONObject g = record("guardians", "userName", "grandma9");
        // The female button is stored as sex 2, and the chosen relation as connectType 4 on the
        // new link.
        assertEquals("2", g.getString("sex"));
        assertEquals("4", record("studentGuardians", "guardianId", g.getString("guardianId")).getString("connectType"));

        manage.finish();
        // Logging out and back in with the new account proves its password was saved.
        logOut();
        LoginActivity login = next(LoginActivity.class);
        typeLogin(login, "grandma9", "abc123", 0);
        next(MainActivity.class);
    }

    @Test
    public void addingAGuardianChecksItsInputAndLooksUpAnExistingAccount() {
        GuardianManageActivity manage = openGuardians();
        click(manage.findViewById(R.id.tv_add));
        AddGuardianActivity add = next(AddGuardianActivity.class);
        // Each case makes one field invalid, in the order the screen checks them. The last case
        // has valid fields but no relation chosen yet. Passwords of 5 and 21 characters are both
        // refused.
        String[][] cases = {
                {"1370000000", "赵奶奶", "grandma9", "abc123", "请输入正确的手机号"},
                {"23700000009", "赵奶奶", "grandma9", "abc123", "请输入正确的手机号"},
                {"13700000009", "赵", "grandma9", "abc123", "请输入正确的姓名"},
                {"13700000009", "赵奶奶", "gm", "abc123", "请输入正确的账号"},
                {"13700000009", "赵奶奶", "grandma9", "abc12", "密码必须大于6位"},
                {"13700000009", "赵奶奶", "grandma9", "abcdefghijklmnopqrstu", "密码必须大于6位"},
                {"13700000009", "赵奶奶", "grandma9", "abc123", "请选择监护人关系"},
        };
        for (String[] c : cases) {
            fillGuardian(add, c[0], c[1], c[2], c[3]);
            click(add.findViewById(R.id.tv_add));
            assertEquals(c[4], toast());
        }
        choose(dialogAfter(add.findViewById(R.id.rl_relation)), "奶奶");
        fillGuardian(add, "13700000009", "赵奶奶", "teacher1", "abc123");
        click(add.findViewById(R.id.tv_add));
        // teacher1 is already taken, so the server refuses. The button returns to its idle text
        // and stays enabled.
        waitUntil(() -> "该账号已存在".equals(toast()));
        assertEquals("立即添加", ((TextView) add.findViewById(R.id.tv_add)).getText().toString());
        assertTrue(add.findViewById(R.id.tv_add).isEnabled());
        // No guardian was added, so the count is still 7.
        assertEquals(7, server.data().getJSONArray("guardians").size());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000004");
        // The phone of an existing guardian fills the name and account from the lookup and
        // disables the password field, so only the relation is still needed.
        waitUntil(() -> "陈静".equals(((EditText) add.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("13800000004", ((EditText) add.findViewById(R.id.et_account)).getText().toString());
        assertFalse(add.findViewById(R.id.ed_pwd).isEnabled());
        choose(dialogAfter(add.findViewById(R.id.rl_relation)), "外婆");
        click(add.findViewById(R.id.tv_add));
        waitUntil(add::isFinishing);
        JSONObject link = server.data().getJSONArray("studentGuardians").stream().map(o -> (JSONObject) o)
                .filter(l -> "g4".equals(l.getString("guardianId")) && "s1".equals(l.getString("studentId"))).findFirst().get();
        // The new link binds g4 to s1 as a guardian who is not main, with connectType 6.
        assertEquals("6", link.getString("connectType"));
        assertEquals("2", link.getString("guardianType"));
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtLogin() {
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_repwd));
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.tv_old_pwd)).setText("123456");
        ((EditText) change.findViewById(R.id.tv_new_pwd)).setText("654321a");
        ((EditText) change.findViewById(R.id.tv_confirm)).setText("654321a");
        click(change.findViewById(R.id.btn_submit));
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", toast());

        logOut();
        LoginActivity login = next(LoginActivity.class);
        // The old password must now be refused and the new one must log in.
        typeLogin(login, "13800000001", "123456", 0);
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        typeLogin(login, "13800000001", "654321a", 0);
        next(MainActivity.class);
    }

    @Test
    public void changingThePasswordChecksItsInputAndShowsTheServersRefusal() {
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_repwd));
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // Each case leaves one check failing. The length check comes after the match check, so
        // 65432 typed twice reaches it.
        String[][] cases = {
                {"", "654321", "654321", "请输入旧密码"},
                {"123456", "", "654321", "请输入新密码"},
                {"123456", "654321", "", "请确认新密码"},
                {"123456", "654321", "654322", "两次密码输入不一致"},
                {"123456", "65432", "65432", "密码不能小于6位数"},
        };
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.tv_old_pwd)).setText(c[0]);
            ((EditText) change.findViewById(R.id.tv_new_pwd)).setText(c[1]);
            ((EditText) change.findViewById(R.id.tv_confirm)).setText(c[2]);
            click(change.findViewById(R.id.btn_submit));
            assertEquals(c[3], toast());
        }
        ((EditText) change.findViewById(R.id.tv_old_pwd)).setText("1234567");
        ((EditText) change.findViewById(R.id.tv_new_pwd)).setText("654321");
        ((EditText) change.findViewById(R.id.tv_confirm)).setText("654321");
        click(change.findViewById(R.id.btn_submit));
        // A wrong old password passes the local checks and is refused by the server. The screen
        // stays open with the button enabled.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertTrue(change.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(change.isFinishing());
        // The stored password value is unchanged after the refusal.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", record("users", "userId", "u1").getString("password"));
    }

    @Test
    public void systemMessagesOpenTheirContentOrTheirPage() {
        JSONObject page = new JSONObject();
        page.put("systemMsgId", "sm9");
        page.put("title", "天气页面");
        // getCotentType 2 makes the message open its webUrl. The seeded message is instead shown
        // through loadDataWithBaseURL.
        page.put("getCotentType", "2");
        page.put("webUrl", StubServer.BASE_URL + "mweather/101270101.shtml");
        page.put("publicTime", 1700000000000L);
        server.data().getJSONArray("systemMsgs").add(page);
        openMe("13800000001", 0);
        click(me.findViewById(R.id.rl_sys_msg));
        SystemMsgActivity list = next(SystemMsgActivity.class);
        waitUntil(() -> screen(list).contains("欢迎使用阳光宝贝"));
        assertTrue(screen(list).contains("新版本功能介绍"));

        tapItem(list, "欢迎使用阳光宝贝");
        WebViewActivity web = next(WebViewActivity.class);
        waitUntil(() -> shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("欢迎使用阳光宝贝家园互动平台"));
        assertTrue(screen(web).contains("系统消息"));

        tapItem(list, "天气页面");
        WebViewActivity url = next(WebViewActivity.class);
        assertEquals(page.getString("webUrl"), shadowOf((WebView) url.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsItsPictureVersionCompanyAndPhoneAndTheUpdateCheckAsksTheServer() {
        openMe("13800000002", 0);
        // The page image of type 7 must be stored before the about screen opens, since its top
        // picture is then expected to load.
        waitUntil(() -> PageImgStore.findByType(main, 7) != null);
        click(me.findViewById(R.id.rl_about));
        AboutActivity about = next(AboutActivity.class);
        waitUntil(() -> loaded((ImageView) about.findViewById(R.id.iv_top)));
        waitUntil(() -> screen(about).contains("400-800-1234") && screen(about).contains("成都阳光教育科技有限公司"));
        assertTrue(screen(about).contains("v1.0"));
        click(about.findViewById(R.id.tv_tell));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the phone opens the dialer with a tel: uri rather than calling.
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(me.findViewById(R.id.rl_update));
        waitUntil(() -> "已是最新版本".equals(toast()));
        // With the server stopped, the second update check times out. The finally block starts a
        // new server and stores it in server for the tests that follow.
        server.stop();
        try {
            click(me.findViewById(R.id.rl_update));
            waitUntil(() -> "请求超时，请稍后再试".equals(toast()));
        } finally {
            server = StubServer.start();
        }
    }

    @Test
    public void anAdvertisementOpensItsContentByItsId() {
        MainActivity main = logInParent();
        ((ListView) main.findViewById(R.id.listView)).getChildAt(1).performClick();
        // Row 1 of the ad list opens a web screen that loads the ad's content as data.
        WebViewActivity web = next(WebViewActivity.class);
        waitUntil(() -> shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("阳光幼儿园秋季招生"));
    }

    @Test
    public void logoutClearsTheSavedLoginSoTheNextStartShowsLogin() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.idShowPwdCkb)).setChecked(true);
        // The login is kept, so only logout can stop the next launch from skipping the login
        // screen.
        typeLogin(login, "13800000001", "123456", 0);
        main = next(MainActivity.class);
        click(main.findViewById(R.id.rbMe));
        // Idles so the me fragment gets created. This test reads its view directly rather than
        // through openMe.
        idleFor(10);
        me = main.getSupportFragmentManager().findFragmentByTag("TAG_ME").getView();

        Dialog confirm = dialogAfter(me.findViewById(R.id.tv_logout));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the confirmation leaves the app open.
        assertFalse(main.isFinishing());
        logOut();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout resets the stored role to -1.
        assertEquals(-1, AppStore.getRole(main));

        // The next launch shows the login screen even though the login had been kept.
        launch();
        next(LoginActivity.class);
    }
}
