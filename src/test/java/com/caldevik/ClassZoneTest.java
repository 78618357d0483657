/*
 * Tests the class zone end to end through the UI, using the stub server's data both as input and
 * as the place to check results. Posts are looked up in the server's classesSpaces array by a
 * piece of their content. addPost and addComment put records there directly, which mimics activity
 * by other users. Publishing goes through PublishToClassActivity: addPhoto taps the last cell of
 * the grid and chooses camera or gallery from a dialog, and camera or gallery results are fed back
 * with receiveResult. Actions taken in the detail screen and in the list rows are checked against
 * the same server records. Each server change is awaited with waitUntil, because requests run
 * asynchronously.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldevik.storage.AppStore;
import com.caldevik.stubserver.StubServer;
import com.caldevik.ui.classzone.ClassZoneActivity;
import com.caldevik.ui.classzone.ClassZoneDetailActivity;
import com.caldevik.ui.classzone.PicViewerActivity;
import com.caldevik.ui.classzone.PublishToClassActivity;
import com.caldevik.ui.classzone.VerifyClassZoneActivity;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The class zone (班级空间): list, publish, audit, detail and list actions, pictures. */
@Config(qualifiers = "w400dp-h3000dp")
public class ClassZoneTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void aParentSeesTheVisiblePostsOfTheChildsClass() {
        // The parent belongs to class c1, so only its visible posts appear.
        ClassZoneActivity zone = openZone(logInParent(), "折纸");
        String screen = screen(zone);
        assertTrue(screen, screen.contains("王大伟") && screen.contains("红红第一次自己系鞋带") && screen.contains("王大伟:孩子回家也折了一只"));
        // Hidden from the parent: the other class's post about ants, the post still awaiting audit
        // and the recommend action.
        assertFalse(screen, screen.contains("蚂蚁") || screen.contains("明明在家") || screen.contains("推荐到学校"));
    }

    @Test
    public void aTeachersPostWithAGalleryPhotoShowsAtOnceAndForTheParent() throws Exception {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        zone.findViewById(R.id.iv_plus).performClick();
        PublishToClassActivity publish = next(PublishToClassActivity.class);
        pickFromGallery(publish, imageFile("park.jpg"));
        ((EditText) publish.findViewById(R.id.editText)).setText("今天去公园春游");
        publish.findViewById(R.id.tv_send).performClick();
        // Publishing returns at once, closes the screen and uploads in the background.
        assertEquals("正在后台发布...", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        waitUntil(() -> screenOf(zone.findViewById(R.id.listView)).contains("今天去公园春游"));
        // The success toast comes only after the new post has reached the list.
        assertEquals("[班级动态]发表成功！", ShadowToast.getTextOfLatestToast());
        // only the note recommended to the class waits for audit
        assertEquals("明明在家给妈妈讲了幼儿园学到的故事。", text(zone, R.id.tvNeedToShenHe));
        JSONObject post = post("今天去公园春游");
        // The stored post records status "3", class c1 and the teacher u10 as its creator.
        assertEquals("3", post.getString("status"));
        assertEquals("c1", post.getString("classesId"));
        assertEquals("u10", post.getString("createUserId"));
        String photo = post.getJSONArray("classesSpacePhotoList").getJSONObject(0).getString("srcPhoto");
        // The photo URL points at the server's upload path, and the upload is recorded with kind
        // "2".
        assertTrue(photo, photo.startsWith(StubServer.BASE_URL + "upload/"));
        assertEquals("2", server.data().getJSONArray("uploads").getJSONObject(0).getString("kind"));

        // With keep-login turned off, the next logInParent performs a fresh login as the parent.
        AppStore.saveKeepLogin(RuntimeEnvironment.getApplication(), false);
        // Every queued started intent is drained, so the next() calls after the parent's login do
        // not pick up the gallery pick left from publishing.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the gallery's pick is still queued
        }
        AbsListView grid = row(openZone(logInParent(), "今天去公园春游"), "今天去公园春游").findViewById(R.id.gv_picCommon);
        // The parent sees the single picture in the new post's grid.
        waitUntil(() -> grid.getChildCount() == 1);
    }

    @Test
    public void aTeacherApprovesAPostSharedFromANoteAndTheNoteIsMarkedRecommended() {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        // The audit bar is shown only while the class has a post awaiting audit.
        waitUntil(() -> zone.findViewById(R.id.rlShenHe).isShown());
        assertTrue(screen(zone).contains("明明在家给妈妈讲了幼儿园学到的故事"));
        zone.findViewById(R.id.rlShenHe).performClick();
        VerifyClassZoneActivity verify = next(VerifyClassZoneActivity.class);
        row(verify, "明明在家").findViewById(R.id.tv_approve).performClick();
        waitUntil(() -> screen(verify).contains("暂无待审核的动态"));
        // Approving sets the post's status to "1" and marks student note sn3 as recommended.
        assertEquals("1", post("明明在家").getString("status"));
        assertEquals("1", server.data().getJSONArray("studentNotes").stream().map(o -> (JSONObject) o)
                .filter(n -> "sn3".equals(n.getString("studentNoteId"))).findFirst().get().getString("isRecommend"));
        waitUntil(() -> !zone.findViewById(R.id.rlShenHe).isShown());
    }

    @Test
    public void inTheDetailATeacherLikesCommentsDeletesTwoCommentsRecommendsAndDeletesThePost() {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        row(zone, "红红第一次").performClick();
        ClassZoneDetailActivity detail = next(ClassZoneDetailActivity.class);
        waitUntil(() -> screen(detail).contains("红红第一次自己系鞋带"));

        detail.findViewById(R.id.ll_plus).performClick();
        // The like is checked on the server first and then in the count shown.
        waitUntil(() -> post("红红第一次").getJSONArray("classesSpaceSupportList").size() == 1);
        waitUntil(() -> "1".equals(text(detail, R.id.tv_plus_count)));
        detail.findViewById(R.id.ll_plus).performClick();
        // A second like is refused with a toast, and the count stays at 1.
        waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(detail, R.id.tv_plus_count));

        for (String comment : new String[] {"系得真好", "明天教教大家"}) {
            detail.findViewById(R.id.ll_comment).performClick();
            assertTrue(detail.findViewById(R.id.rl_comment).isShown());
            ((EditText) detail.findViewById(R.id.et_comment)).setText(comment);
            detail.findViewById(R.id.tv_send_comment).performClick();
            waitUntil(() -> screen(detail).contains("周老师:" + comment));
        }
        // The teacher's comments are stored under user u10.
        assertEquals("u10", post("红红第一次").getJSONArray("classesSpaceDiscussList").getJSONObject(0).getString("discussUserId"));

        // Tapping one's own comment asks for confirmation before deleting it.
        clickText(detail, "周老师:系得真好");
        confirm();
        waitUntil(() -> !screen(detail).contains("周老师:系得真好"));
        clickText(detail, "周老师:明天教教大家");
        confirm();
        waitUntil(() -> !screen(detail).contains("周老师:明天教教大家"));
        assertEquals(0, post("红红第一次").getJSONArray("classesSpaceDiscussList").size());

        detail.findViewById(R.id.ll_recommend).performClick();
        // After recommending, the state reads "正在审核", the post's isRecommend is "0" and a school
        // dynamic entry for post cs2 is created.
        waitUntil(() -> "正在审核".equals(text(detail, R.id.tv_recommend_state)));
        assertEquals("0", post("红红第一次").getString("isRecommend"));
        assertTrue(server.data().getJSONArray("schoolDynamics").stream()
                .anyMatch(d -> "cs2".equals(((JSONObject) d).getString("classesSpaceId"))));

        detail.findViewById(R.id.iv_delete).performClick();
        confirm();
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the post closes the detail and removes it from the server.
        assertNull(postOrNull("红红第一次"));
    }

    @Test
    public void fromTheListATeacherLikesCommentsDeletesTwoCommentsRecommendsAndDeletes() {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        row(zone, "红红第一次").findViewById(R.id.ll_support).performClick();
        waitUntil(() -> post("红红第一次").getJSONArray("classesSpaceSupportList").size() == 1);
        // The count is read from a freshly looked-up row, since the list rebinds its rows after a
        // reload.
        waitUntil(() -> "1".equals(((TextView) row(zone, "红红第一次").findViewById(R.id.tv_numSupport)).getText().toString()));

        for (String comment : List.of("真能干", "好好学习")) {
            row(zone, "红红第一次").findViewById(R.id.ll_comments).performClick();
            ((EditText) zone.findViewById(R.id.et_comment)).setText(comment);
            zone.findViewById(R.id.tv_send_comment).performClick();
            waitUntil(() -> screen(zone).contains("周老师:" + comment));
            assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
            // settle() runs between the two rounds so the next comment starts from a quiet list.
            settle();
        }
        assertEquals(2, post("红红第一次").getJSONArray("classesSpaceDiscussList").size());

        // the second comment is deleted before the list comes back after the first
        clickText(zone, "周老师:真能干");
        // runUntil stops at the delete toast, before the refreshed list is shown, so the second
        // comment is still tapped in the old rows.
        press();
        runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // withText searches the whole window, because the comment may no longer be under the row
        // found before.
        withText(zone.getWindow().getDecorView(), "周老师:好好学习").performClick();
        confirm();
        waitUntil(() -> post("红红第一次").getJSONArray("classesSpaceDiscussList").isEmpty());
        waitUntil(() -> !screen(zone).contains("周老师:真能干") && !screen(zone).contains("周老师:好好学习"));

        settle();
        row(zone, "红红第一次").findViewById(R.id.ll_recommend).performClick();
        waitUntil(() -> screen(zone).contains("正在审核"));
        assertEquals("0", post("红红第一次").getString("isRecommend"));

        row(zone, "折纸").findViewById(R.id.iv_delete).performClick();
        confirm();
        // The deleted post "折纸" disappears from the list and from the server.
        waitUntil(() -> !screen(zone).contains("折纸"));
        assertNull(postOrNull("折纸"));
        // the rows are bound again from what the app holds: the recommended post stays "正在审核"
        View recommend = row(zone, "红红第一次").findViewById(R.id.ll_recommend);
        assertEquals("正在审核", ((TextView) recommend.findViewById(R.id.tv_recommentStatus)).getText().toString());
        // The recommend control stays disabled, so the post cannot be recommended twice.
        assertFalse(recommend.isEnabled());
    }

    @Test
    public void aPhotoOpensFullScreen() {
        ClassZoneActivity zone = openZone(logInParent(), "折纸");
        AbsListView grid = row(zone, "折纸").findViewById(R.id.gv_picCommon);
        // The post has two pictures; the second one, at position 1, is tapped.
        waitUntil(() -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = nextIntent();
        // The viewer receives the tapped position and the full list of picture paths, and opens on
        // page 1.
        assertEquals(1, intent.getIntExtra("enterPosition", 0));
        PicViewerActivity viewer = Robolectric.buildActivity(PicViewerActivity.class, intent).setup().get();
        assertEquals(List.of("images/cs1_1.png", "images/cs1_2.png"), intent.getStringArrayListExtra("pics"));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_pic)).getCurrentItem());
        waitUntil(() -> viewer.findViewById(R.id.iv_pic) != null);
    }

    @Test
    public void aCameraPhotoIsSavedToTheGalleryAndPublished() {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        zone.findViewById(R.id.iv_plus).performClick();
        PublishToClassActivity publish = next(PublishToClassActivity.class);
        addPhoto(publish, 0);
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent data = new Intent();
        // The camera's result carries its bitmap in the "data" extra, as a thumbnail capture does.
        data.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // Storage is mounted only here; without it the photo is refused, as the checks test
        // further down shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, data);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        // The media scanner broadcast names the saved file, which must not be empty.
        assertTrue(new File(scan.getData().getPath()).length() > 0);
        publish.findViewById(R.id.tv_send).performClick();
        // A post with a photo but no typed text is stored with content containing "发表图片".
        waitUntil(() -> postOrNull("发表图片") != null);
        assertEquals(1, post("发表图片").getJSONArray("classesSpacePhotoList").size());
    }

    // ------------------------------------------------------------------ rules, branches, failures

    @Test
    public void aPrincipalPicksAClassFirstAndCannotPublishDeleteOrRecommend() {
        MainActivity main = logInPrincipal();
        tapItem(main, "班级空间");
        Intent choose = nextIntent();
        // The chooser is built from the intent the home screen started, and its result is then
        // handed back to the home screen by hand.
        ChooseClassActivity chooser = Robolectric.buildActivity(ChooseClassActivity.class, choose).setup().get();
        tapItem(chooser, "小二班");
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        ClassZoneActivity zone = next(ClassZoneActivity.class);
        waitUntil(() -> screen(zone).contains("小二班今天在户外观察了蚂蚁搬家"));
        assertFalse(screen(zone).contains("折纸"));
        // A principal gets no publish button, and neither delete nor recommend appears on a post's
        // row.
        assertFalse(zone.findViewById(R.id.iv_plus).isShown());
        assertFalse(row(zone, "蚂蚁").findViewById(R.id.iv_delete).isShown());
        assertFalse(row(zone, "蚂蚁").findViewById(R.id.ll_recommend).isShown());
    }

    @Test
    public void theListLoadsFifteenAtATimeMoreOnTheFooterAndRefreshesOnPull() {
        // The 14 added posts have small timestamps, so they sort after the existing ones, and
        // "第1条", the oldest, falls outside the first page of 15.
        for (int i = 1; i <= 14; i++) addPost("more" + i, "c1", "第" + i + "条班级动态", 1748000000000L + i, "3");
        ClassZoneActivity zone = openZone(logInParent(), "折纸");
        ListView list = (ListView) zone.findViewById(R.id.listView);
        assertEquals(15, rows(list));
        assertFalse(screen(zone).contains("第1条班级动态"));
        list.setSelection(list.getCount() - 1);
        // Selecting the last row brings the footer into view; its content view's parent is the
        // clickable footer.
        waitUntil(() -> zone.findViewById(R.id.xlistview_footer_content) != null);
        ((View) zone.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        // Loading one more page brings the count to 16, so the class holds 16 visible posts in
        // all.
        waitUntil(() -> rows(list) == 16);

        addPost("newest", "c1", "刚刚发布的动态", System.currentTimeMillis(), "3");
        list.setSelection(0);
        idleFor(100);
        // The touches drag down from y 100 to y 500, a 400-pixel pull from the top of the list
        // that triggers a refresh.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 100},
                {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        waitUntil(() -> screen(zone).contains("刚刚发布的动态"));
        // The refresh loads only the first page again, so the count goes back to 15 and now
        // includes the newest post.
        assertEquals(15, rows(list));
    }

    @Test
    public void publishChecksTextOrPhotoNineAtMostTheSdCardAndTheLocalFile() throws Exception {
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        zone.findViewById(R.id.iv_plus).performClick();
        PublishToClassActivity publish = next(PublishToClassActivity.class);
        // With no text and no photo, sending is refused and the screen stays open.
        publish.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        addPhoto(publish, 0);
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        // External storage is not mounted, so the camera photo is rejected.
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());

        pickFromGallery(publish, null); // a picture the gallery has no file for is not added
        for (int i = 0; i < 9; i++) pickFromGallery(publish, imageFile("p" + i + ".jpg"));
        AbsListView grid = (AbsListView) publish.findViewById(R.id.gv_class_zone);
        // Nine pictures are added (the null pick is skipped), plus the "+" cell, which makes 10
        // cells.
        waitUntil(() -> grid.getChildCount() == 10);
        grid.getChildAt(9).findViewById(R.id.iv_photo).performClick();
        // The tenth cell is the "+" cell; a tap on it refuses a tenth picture.
        assertEquals("一次最多选择9张", ShadowToast.getTextOfLatestToast());

        // Deleting this local file makes the send fail before any post is stored.
        new File(Gallery.path).delete();
        publish.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> "发表失败,未找到本地图片".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(postOrNull("发表图片"));
    }

    @Test
    public void commentsNeedTwoCharactersAndOnlyTheirAuthorOrThePostsAuthorDeletesThem() {
        ClassZoneActivity zone = openZone(logInParent(), "折纸");
        row(zone, "折纸").findViewById(R.id.ll_comments).performClick();
        ((EditText) zone.findViewById(R.id.et_comment)).setText("好");
        zone.findViewById(R.id.tv_send_comment).performClick();
        // A one-character comment is rejected.
        assertEquals("评论至少为2个字", ShadowToast.getTextOfLatestToast());

        // A comment by user u2 is added on the server only; sending a comment of the parent's own
        // reloads the list, which then shows it.
        addComment("cs1", "csd9", "u2", "李家长的评论");
        row(zone, "折纸").findViewById(R.id.ll_comments).performClick();
        ((EditText) zone.findViewById(R.id.et_comment)).setText("刷新一下");
        zone.findViewById(R.id.tv_send_comment).performClick();
        waitUntil(() -> screen(zone).contains("李建国:李家长的评论"));
        Dialog before = ShadowDialog.getLatestDialog();
        clickText(zone, "李建国:李家长的评论");
        // Tapping another user's comment opens no dialog, so the parent cannot delete it.
        assertTrue(before == ShadowDialog.getLatestDialog());
        clickText(zone, "王大伟:孩子回家也折了一只，谢谢老师！");
        confirm();
        // There were three comments, the parent's first one, u2's and the one just sent; deleting
        // the parent's first one leaves 2.
        waitUntil(() -> post("折纸").getJSONArray("classesSpaceDiscussList").size() == 2);

        row(zone, "折纸").performClick();
        ClassZoneDetailActivity detail = next(ClassZoneDetailActivity.class);
        waitUntil(() -> screen(detail).contains("李建国:李家长的评论"));
        detail.findViewById(R.id.ll_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("x");
        detail.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("评论至少为2个字", ShadowToast.getTextOfLatestToast());
        // In the detail screen the parent has no delete button and no recommend action.
        assertFalse(detail.findViewById(R.id.iv_delete).isShown());
        assertFalse(detail.findViewById(R.id.ll_recommend).isShown());
    }

    @Test
    public void aRejectedPostIsRemovedAndActionsOnAPostGoneFromTheServerShowItsMessage() {
        // Status "0" makes the added post wait for audit.
        addPost("cs9", "c1", "另一条待审核的动态", System.currentTimeMillis(), "0");
        ClassZoneActivity zone = openZone(logInTeacher(), "折纸");
        waitUntil(() -> screen(zone).contains("另一条待审核的动态"));
        zone.findViewById(R.id.rlShenHe).performClick();
        VerifyClassZoneActivity verify = next(VerifyClassZoneActivity.class);
        // Rejecting the post asks for confirmation and deletes it from the server, while the other
        // pending post stays listed.
        row(verify, "另一条待审核").findViewById(R.id.tv_delete).performClick();
        confirm();
        waitUntil(() -> !screen(verify).contains("另一条待审核"));
        assertNull(postOrNull("另一条待审核"));
        assertTrue(screen(verify).contains("明明在家"));

        // The post is removed only on the server, so approving it from the stale row gets the
        // server's "deleted" reply.
        server.data().getJSONArray("classesSpaces").remove(post("明明在家"));
        // Resetting the toasts makes sure the wait matches a toast raised by this action.
        ShadowToast.reset();
        row(verify, "明明在家").findViewById(R.id.tv_approve).performClick();
        waitUntil(() -> "该班级空间已被删除".equals(ShadowToast.getTextOfLatestToast()));

        server.data().getJSONArray("classesSpaces").remove(post("红红第一次"));
        ShadowToast.reset();
        row(zone, "红红第一次").findViewById(R.id.ll_support).performClick();
        waitUntil(() -> "该班级空间已被删除".equals(ShadowToast.getTextOfLatestToast()));
        // The like failed, so the like icon stays enabled.
        assertTrue(row(zone, "红红第一次").findViewById(R.id.iv_support).isEnabled());
    }

    @Test
    public void theZoneOpensWithoutAStoredUserAndADetailThatCannotLoadSaysSo() {
        // The activity is built with only a classId and no logged-in user, and it must still load
        // and stay open.
        ClassZoneActivity bare = Robolectric.buildActivity(ClassZoneActivity.class, new Intent().putExtra("classId", "c1")).setup().get();
        waitUntil(() -> screen(bare).contains("折纸"));
        assertFalse(bare.isFinishing());

        ClassZoneActivity zone = openZone(logInParent(), "折纸");
        server.stop();
        try {
            row(zone, "折纸").performClick();
            ClassZoneDetailActivity detail = next(ClassZoneDetailActivity.class);
            // With the server stopped, the detail screen shows the connection error.
            waitUntil(() -> screen(detail).contains("连接服务器失败"));
        } finally {
            // A new server is started in finally, so later tests run against a live server.
            server = StubServer.start();
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the class zone from the home grid and waits for a post. */
    static ClassZoneActivity openZone(MainActivity main, String shown) {
        tapItem(main, "班级空间");
        ClassZoneActivity zone = next(ClassZoneActivity.class);
        waitUntil(() -> screen(zone).contains(shown));
        return zone;
    }

    /** Clicks the view that shows exactly the text. */
    static void clickText(Activity activity, String text) {
        // A one-element array lets the lambda hand out the view it found.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONObject postOrNull(String content) {
        // Matching is by substring of the content, and the first match wins.
        List<JSONObject> found = server.data().getJSONArray("classesSpaces").stream().map(o -> (JSONObject) o)
                .filter(p -> p.getString("content").contains(content)).collect(Collectors.toList());
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject post(String content) {
        JSONObject p = postOrNull(content);
        if (p == null) throw new AssertionError("no post " + content);
        return p;
    }

    static int rows(ListView list) {
        // The list adds header and footer views, so the wrapped adapter is counted to get the
        // number of posts only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    static void addPost(String id, String classesId, String content, long time, String status) {
        // The JSONObject(true) constructor keeps fields in insertion order.
        JSONObject p = new JSONObject(true);
        p.put("classesSpaceId", id);
        p.put("classesId", classesId);
        p.put("kindergartenId", "k1");
        p.put("content", content);
        p.put("editType", "1");
        p.put("createTime", time);
        p.put("createUserId", "u10");
        p.put("status", status);
        p.put("classesSpacePhotoList", new JSONArray());
        p.put("classesSpaceDiscussList", new JSONArray());
        p.put("classesSpaceSupportList", new JSONArray());
        server.data().getJSONArray("classesSpaces").add(p);
    }

    static void addComment(String postId, String id, String userId, String content) {
        JSONObject d = new JSONObject(true);
        d.put("classesSpaceDiscussId", id);
        d.put("classesSpaceId", postId);
        d.put("content", content);
        d.put("discussUserId", userId);
        d.put("createTime", System.currentTimeMillis());
        // post() matches content rather than ids, so cs1 is looked up through its content "折纸".
        post(postId.equals("cs1") ? "折纸" : postId).getJSONArray("classesSpaceDiscussList").add(d);
    }

    /** Taps the "+" cell and picks the source (0 camera, 1 gallery). */
    static void addPhoto(PublishToClassActivity publish, int source) {
        AbsListView grid = (AbsListView) publish.findViewById(R.id.gv_class_zone);
        waitUntil(() -> grid.getChildCount() > 0);
        // The "+" cell is always the last cell of the grid.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The dialog's item position is the source: 0 for camera, 1 for gallery.
        items.performItemClick(items.getChildAt(source), source, source);
        // Idling lets the chosen item start its activity, so the caller can read it from
        // getNextStartedActivityForResult.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the file in the gallery: the result's Uri resolves, through the MediaStore cursor, to its path. */
    static void pickFromGallery(PublishToClassActivity publish, File file) {
        addPhoto(publish, 1);
        answerPick(publish, shadowOf(publish).getNextStartedActivityForResult().intent, file);
    }
}
