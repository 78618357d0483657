/*
 * Drives the school-trends screens as parent (tab 0), teacher (tab 1) and principal (tab 2)
 * against the server's schoolDynamics records, covering paging and refresh, publishing with
 * photos, auditing class posts recommended to the school, likes, comments, deletion and error
 * paths. trendsAs logs in afresh and waits for the first page. rows reads trend contents straight
 * from the list adapter, and trend and record look up server records, so assertions can compare
 * screen and server. Tests often change server.data() after a screen has loaded to force stale or
 * missing data.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.storage.AppStore;
import com.caldevik.ui.classzone.ClassZoneDetailActivity;
import com.caldevik.ui.classzone.PicViewerActivity;
import com.caldevik.ui.schooltrends.PublishToSchoolTrendsActivity;
import com.caldevik.ui.schooltrends.SchoolTrendsActivity;
import com.caldevik.ui.schooltrends.SchoolTrendsDetailActivity;
import com.caldevik.ui.schooltrends.VerifySchoolTrendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** School trends (学校动态): the paged list, publishing, approving, the detail and the list's actions. */
public class SchoolTrendsTest extends AppTest {
    /**
     * Contents of the seeded trends sd1, sd2 and sd3; tests find rows by these texts.
     */
    static final String SD1 = "阳光幼儿园六一儿童节文艺汇演圆满成功！";
    static final String SD2 = "今天大一班的小朋友们学习了折纸，大家都做出了漂亮的小船！";
    static final String SD3 = "小二班今天在户外观察了蚂蚁搬家。";

    /** Logs in (tab 0 parent, 1 teacher, 2 principal) and opens 学校动态 from the home grid. */
    static SchoolTrendsActivity trendsAs(String account, int tab) {
        // Turning off keep-login and draining the started-activity queue make next() below pick
        // this login's screen rather than one left from an earlier trendsAs call in the same test.
        AppStore.saveKeepLogin(RuntimeEnvironment.getApplication(), false);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget activities started before this login
        }
        tapItem(logIn(account, "123456", tab), "学校动态");
        SchoolTrendsActivity trends = next(SchoolTrendsActivity.class);
        // Waits for a first page, then settles so pending work ends before callers touch rows.
        waitUntil(() -> !rows(trends).isEmpty());
        settle();
        return trends;
    }

    /** The contents of the list's trends, in order. */
    static List<String> rows(Activity trends) {
        ListView list = (ListView) trends.findViewById(R.id.listView);
        List<String> out = new ArrayList<>();
        // The adapter also holds header and footer entries; the instanceof check keeps only
        // trends, so the size is a count of trends, e.g. 15 for a full first page.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof SchoolDynamic) {
                out.add(((SchoolDynamic) list.getAdapter().getItem(i)).getContent());
            }
        }
        return out;
    }

    /**
     * Returns the server record with this id, which tests expect to be null once it is deleted.
     */
    static JSONObject trend(String id) {
        return record("schoolDynamics", "schoolDynamicId", id);
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void loadMoreBringsTheNextPageAlsoAfterAReloadAndAPullRefreshesPageOne() {
        // Adds x1 to x16, each a minute older than the one before, giving 19 records; this parent
        // is expected to see 18 of them. Page one holds 15: two seeded trends then 动态1 to 动态13, so
        // index 14 is 动态13, and page two appends 动态14 to 动态16 at indices 15 to 17.
        JSONArray all = server.data().getJSONArray("schoolDynamics");
        for (int i = 1; i <= 16; i++) {
            JSONObject d = new JSONObject();
            d.put("schoolDynamicId", "x" + i);
            d.put("kindergartenId", "k1");
            d.put("content", "动态" + i);
            d.put("createTime", 1700000000000L - i * 60000L);
            d.put("createUserId", "u12");
            d.put("status", "3");
            all.add(d);
        }
        SchoolTrendsActivity trends = trendsAs("13800000001", 0);
        assertEquals(15, rows(trends).size());
        assertEquals(SD2, rows(trends).get(0));
        // A parent gets neither the audit banner nor the publish button.
        assertFalse(trends.findViewById(R.id.rl_shenhe).isShown());
        assertFalse(trends.findViewById(R.id.iv_plus).isShown());

        loadMore(trends);
        waitUntil(() -> rows(trends).size() == 18);
        assertEquals("动态13", rows(trends).get(14));
        assertEquals("动态16", rows(trends).get(17));

        // Sending a comment reloads the list back to page one (15 rows); the next load-more must
        // still bring page two, ending with 动态16.
        row(trends, SD1).findViewById(R.id.llComment).performClick();
        type(trends, R.id.et_comment, "真热闹");
        click(trends, R.id.tv_send);
        waitUntil(() -> rows(trends).size() == 15);
        loadMore(trends);
        waitUntil(() -> rows(trends).size() == 18);
        assertEquals("动态16", rows(trends).get(17));

        // After the server record changes, a pull-down must refresh page one and show the new
        // content at row 0.
        trend("sd2").put("content", "改过的动态");
        pullDown((ListView) trends.findViewById(R.id.listView));
        waitUntil(() -> rows(trends).size() == 15);
        assertEquals("改过的动态", rows(trends).get(0));
    }

    /** Taps the list's footer (加载更多). */
    static void loadMore(SchoolTrendsActivity trends) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) ((ListView) trends.findViewById(R.id.listView)).getAdapter();
        // The footer sits at the adapter's last position, and getView there returns the footer
        // view itself, whose hint must read 加载更多 before the click.
        View footer = adapter.getView(adapter.getCount() - 1, null, null);
        assertEquals("加载更多", ((TextView) footer.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());
        footer.performClick();
    }

    /** A finger pulls the list down from its top. */
    static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        // A down at y 10, moves every 40 px from 50 to 450, and an up at 450 make one 440 px drag
        // from the top, which the test expects to trigger a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 450; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    /** On the publish screen: "+" → 相册 → the gallery hands back the file. */
    static void pickPhoto(PublishToSchoolTrendsActivity publish, File file) {
        tapAddPhoto(publish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        answerPick(publish, shadowOf(publish).getNextStartedActivityForResult().intent, file);
    }

    /** Taps the grid's last cell, the "+" picture. */
    static void tapAddPhoto(PublishToSchoolTrendsActivity publish) {
        GridView grid = (GridView) publish.findViewById(R.id.gv_classzone);
        // The "+" cell is taken to be the grid's last, hence getCount() - 1.
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.ivPhoto).performClick();
    }

    static PublishToSchoolTrendsActivity openPublish(SchoolTrendsActivity trends) {
        // Fails at once for roles that are not shown the publish button.
        assertTrue(trends.findViewById(R.id.iv_plus).isShown());
        click(trends, R.id.iv_plus);
        PublishToSchoolTrendsActivity publish = next(PublishToSchoolTrendsActivity.class);
        settle();
        return publish;
    }

    @Test
    public void aPrincipalsTrendWithAPhotoShowsAtOnceForParentsAndTeachers() throws Exception {
        File photo = imageFile("photo.png");

        SchoolTrendsActivity trends = trendsAs("principal", 2);
        PublishToSchoolTrendsActivity publish = openPublish(trends);
        pickPhoto(publish, photo);
        type(publish, R.id.et_edit, "运动会报名开始啦");
        // Sending shows a toast and finishes the screen right away; the upload goes on afterwards,
        // and the list is awaited below.
        click(publish, R.id.tv_sendclass);
        assertEquals("正在后台发布...", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        waitUntil(() -> rows(trends).contains("运动会报名开始啦"));
        assertEquals("[校园动态]发表成功！", ShadowToast.getTextOfLatestToast());
        // only the class post recommended to the school waits for audit
        assertEquals(SD3, ((TextView) trends.findViewById(R.id.tv_need_to_shenhe)).getText().toString());
        // The saved record carries status "3" like the x records of the paging test, the
        // principal's user u12, kindergarten k1, and a photo path under /upload/.
        JSONObject saved = record("schoolDynamics", "content", "运动会报名开始啦");
        assertEquals("3", saved.getString("status"));
        assertEquals("u12", saved.getString("createUserId"));
        assertEquals("k1", saved.getString("kindergartenId"));
        assertTrue(saved.toString(), saved.getJSONArray("schoolDynamicPhotoList").getJSONObject(0).getString("srcPhoto").contains("/upload/"));
        // The newest upload entry must carry kind "3".
        assertEquals("3", server.data().getJSONArray("uploads").getJSONObject(server.data().getJSONArray("uploads").size() - 1).getString("kind"));

        // Parents and teachers see the new trend at the top with no audit step, and the teacher's
        // row shows its photo grid.
        assertEquals("运动会报名开始啦", rows(trendsAs("13800000001", 0)).get(0));
        SchoolTrendsActivity teacher = trendsAs("teacher1", 1);
        assertEquals("运动会报名开始啦", rows(teacher).get(0));
        assertTrue(row(teacher, "运动会报名开始啦").findViewById(R.id.gvPhotos).isShown());
    }

    @Test
    public void thePrincipalRejectsAPendingTrendFromTheBanner() {
        SchoolTrendsActivity trends = trendsAs("principal", 2);
        // The banner shows only once the pending items have loaded, so it is awaited rather than
        // asserted.
        waitUntil(() -> trends.findViewById(R.id.rl_shenhe).isShown());
        assertTrue(screen(trends).contains(SD3));
        click(trends, R.id.rl_shenhe);
        VerifySchoolTrendsActivity verify = next(VerifySchoolTrendsActivity.class);
        assertTrue(screenOf(row(verify, SD3)).contains("吴老师"));
        row(verify, SD3).findViewById(R.id.tv_delete).performClick();
        // Rejecting deletes sd3 and sets the source class post cs3's isRecommend to "2"; approving
        // in the next test sets it to "1" instead.
        confirm();
        waitUntil(() -> trend("sd3") == null);
        assertEquals("2", record("classesSpaces", "classesSpaceId", "cs3").getString("isRecommend"));
        waitUntil(() -> screen(verify).contains("暂无待审核的动态"));
        waitUntil(() -> !trends.findViewById(R.id.rl_shenhe).isShown());
    }

    @Test
    public void aClassPostRecommendedToTheSchoolOpensItsPostAndShowsForParentsOnceApproved() {
        // Before approval, parent 13800000002 must not see SD3.
        assertFalse(rows(trendsAs("13800000002", 0)).contains(SD3));
        SchoolTrendsActivity trends = trendsAs("principal", 2);
        waitUntil(() -> trends.findViewById(R.id.rl_shenhe).isShown());
        click(trends, R.id.rl_shenhe);
        VerifySchoolTrendsActivity verify = next(VerifySchoolTrendsActivity.class);
        // Tapping a pending row opens its class post; the verify list's row is still used
        // afterwards for the approve tap.
        click(row(verify, SD3));
        ClassZoneDetailActivity post = next(ClassZoneDetailActivity.class);
        waitUntil(() -> screen(post).contains(SD3));
        row(verify, SD3).findViewById(R.id.tv_approve).performClick();
        waitUntil(() -> "1".equals(trend("sd3").getString("status")));
        assertEquals("1", record("classesSpaces", "classesSpaceId", "cs3").getString("isRecommend"));
        waitUntil(() -> screen(verify).contains("暂无待审核的动态"));
        waitUntil(() -> !trends.findViewById(R.id.rl_shenhe).isShown());

        assertTrue(rows(trendsAs("13800000002", 0)).contains(SD3));
    }

    @Test
    public void inTheDetailAParentLikesCommentsAndDeletesTwoComments() {
        SchoolTrendsActivity trends = trendsAs("13800000001", 0);
        row(trends, SD1).performClick();
        SchoolTrendsDetailActivity detail = next(SchoolTrendsDetailActivity.class);
        waitUntil(() -> screen(detail).contains("王大伟:孩子们表演得太精彩了！"));
        assertTrue(screen(detail).contains(SD1));
        assertFalse(detail.findViewById(R.id.iv_delete).isShown());

        GridView photos = (GridView) detail.findViewById(R.id.gv_class_zone);
        // Tapping the second photo must open PicViewerActivity with every sd1 photo path and
        // enterPosition 1.
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
        Intent viewer = nextIntent();
        assertEquals(PicViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(List.of("images/sd1_1.png", "images/sd1_2.png"), viewer.getStringArrayListExtra("pics"));
        assertEquals(1, viewer.getIntExtra("enterPosition", -1));

        // One like raises the count from 1 to 2 on screen and on the server; a second tap only
        // shows the 您已经赞过了 toast, and the count stays 2.
        click(detail, R.id.ll_plus);
        waitUntil(() -> "2".equals(((TextView) detail.findViewById(R.id.tv_plus_count)).getText().toString()));
        assertEquals(2, trend("sd1").getJSONArray("schoolDynamicSupportList").size());
        click(detail, R.id.ll_plus);
        waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_plus_count)).getText().toString());

        click(detail, R.id.ll_comment);
        type(detail, R.id.et_comment, "节目很棒");
        click(detail, R.id.tv_send_comment);
        waitUntil(() -> screen(detail).contains("王大伟:节目很棒"));
        // The new comment follows the seeded one, so it sits at index 1.
        assertEquals("节目很棒", trend("sd1").getJSONArray("schoolDynamicDiscussList").getJSONObject(1).getString("content"));

        // Tapping the parent's own comments asks for confirmation; after both are deleted the
        // server list is empty.
        withText(detail.findViewById(R.id.ll_comment_list), "王大伟:孩子们表演得太精彩了！").performClick();
        confirm();
        waitUntil(() -> !screen(detail).contains("王大伟:孩子们表演得太精彩了！"));
        withText(detail.findViewById(R.id.ll_comment_list), "王大伟:节目很棒").performClick();
        confirm();
        waitUntil(() -> !screen(detail).contains("王大伟:节目很棒"));
        assertEquals(0, trend("sd1").getJSONArray("schoolDynamicDiscussList").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromTheListATeacherLikesCommentsAndDeletesTwoComments() {
        SchoolTrendsActivity trends = trendsAs("teacher1", 1);
        // This teacher gets no delete icon on SD1.
        assertFalse(row(trends, SD1).findViewById(R.id.ivDelete).isShown());
        row(trends, SD1).findViewById(R.id.llLove).performClick();
        waitUntil(() -> trend("sd1").getJSONArray("schoolDynamicSupportList").size() == 2);
        waitUntil(() -> "2".equals(((TextView) row(trends, SD1).findViewById(R.id.tvSupportCount)).getText().toString()));

        // Each pass opens the comment bar from the row, sends, and waits for 周老师's comment in the
        // row; settle lets the list finish reloading before the next tap.
        for (String comment : List.of("欢迎家长来看", "节目很精彩")) {
            row(trends, SD1).findViewById(R.id.llComment).performClick();
            assertTrue(trends.findViewById(R.id.rl_comment).isShown());
            type(trends, R.id.et_comment, comment);
            click(trends, R.id.tv_send);
            waitUntil(() -> screenOf(row(trends, SD1)).contains("周老师:" + comment));
            settle();
        }
        // Index 1 is the first new comment, after the seeded one, and is credited to teacher1's
        // user id u10.
        assertEquals("u10", trend("sd1").getJSONArray("schoolDynamicDiscussList").getJSONObject(1).getString("createUserId"));

        // the second is deleted before the list comes back after the first
        withText(row(trends, SD1), "周老师:欢迎家长来看").performClick();
        // runUntil stops as soon as the success toast shows, before the list reloads, so the
        // second comment is found through the whole window in the view still on screen.
        press();
        runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        withText(trends.getWindow().getDecorView(), "周老师:节目很精彩").performClick();
        confirm();
        // Only the seeded comment may remain, with no 周老师 comment left in the row.
        waitUntil(() -> trend("sd1").getJSONArray("schoolDynamicDiscussList").size() == 1);
        waitUntil(() -> !screenOf(row(trends, SD1)).contains("周老师:"));
    }

    @Test
    public void thePrincipalDeletesATrendFromTheListAndAnotherFromItsDetail() {
        SchoolTrendsActivity trends = trendsAs("principal", 2);
        // The principal has a delete icon on list rows; confirming removes sd2 from the server and
        // then from the list.
        row(trends, SD2).findViewById(R.id.ivDelete).performClick();
        confirm();
        waitUntil(() -> trend("sd2") == null);
        waitUntil(() -> !rows(trends).contains(SD2));

        row(trends, SD1).performClick();
        SchoolTrendsDetailActivity detail = next(SchoolTrendsDetailActivity.class);
        waitUntil(() -> screen(detail).contains(SD1));
        click(detail, R.id.iv_delete);
        confirm();
        waitUntil(() -> trend("sd1") == null);
        // Deleting from the detail screen must also finish it.
        waitUntil(detail::isFinishing);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void publishingNeedsTextOrAPhotoTakesNineAtMostAndStopsWhenAPhotoIsGone() {
        SchoolTrendsActivity trends = trendsAs("principal", 2);
        PublishToSchoolTrendsActivity publish = openPublish(trends);
        // With no text and no photo, sending only shows 请输入内容 and keeps the screen open.
        click(publish, R.id.tv_sendclass);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        pickPhoto(publish, null); // a picture the gallery has no file for is not added
        // Only the "+" cell is still in the grid.
        assertEquals(1, ((GridView) publish.findViewById(R.id.gv_classzone)).getAdapter().getCount());
        // Nine picks of a path with no file on disk fill the grid, so a tenth tap on "+" is
        // refused with the limit toast.
        for (int i = 0; i < 9; i++) {
            pickPhoto(publish, new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png"));
        }
        tapAddPhoto(publish);
        assertEquals("一次最多选择9张", ShadowToast.getTextOfLatestToast());
        // Sending then fails on the missing file and saves nothing, leaving the 3 seeded trends.
        click(publish, R.id.tv_sendclass);
        waitUntil(() -> "发表失败,未找到本地图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.data().getJSONArray("schoolDynamics").size());
    }

    @Test
    public void commentsNeedTwoCharactersAndOnlyTheirAuthorOrTheTrendsAuthorMayDeleteThem() {
        // A comment by user u2 on sd2; teacher1 should get a delete dialog for it but none for
        // 王大伟's comment on SD1.
        JSONObject other = new JSONObject();
        other.put("schoolDynamicDiscussId", "sdd9");
        other.put("content", "家长的评论");
        other.put("createUserId", "u2");
        trend("sd2").getJSONArray("schoolDynamicDiscussList").add(other);
        SchoolTrendsActivity trends = trendsAs("teacher1", 1);

        row(trends, SD2).findViewById(R.id.llComment).performClick();
        // A one-character comment is refused and not saved, so sd2 still holds only the added
        // comment.
        type(trends, R.id.et_comment, "好");
        click(trends, R.id.tv_send);
        assertEquals("评论至少为2个字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, trend("sd2").getJSONArray("schoolDynamicDiscussList").size());

        withText(row(trends, SD1), "王大伟:孩子们表演得太精彩了！").performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        withText(row(trends, SD2), "李建国:家长的评论").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        row(trends, SD1).performClick();
        SchoolTrendsDetailActivity detail = next(SchoolTrendsDetailActivity.class);
        waitUntil(() -> screen(detail).contains(SD1));
        click(detail, R.id.ll_comment);
        type(detail, R.id.et_comment, "好");
        click(detail, R.id.tv_send_comment);
        assertEquals("评论至少为2个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTrendsOpenWithoutAStoredUser() {
        // Built directly with no login, the screen must open and not finish.
        SchoolTrendsActivity bare = Robolectric.buildActivity(SchoolTrendsActivity.class).setup().get();
        settle();
        assertFalse(bare.isFinishing());
    }

    @Test
    public void aTrendDeletedMeanwhileShowsTheServersMessage() {
        SchoolTrendsActivity trends = trendsAs("13800000001", 0);
        // The row's view is taken while sd1 still exists; after the failed like its heart must
        // still be enabled.
        View love = row(trends, SD1).findViewById(R.id.llLove);
        server.data().getJSONArray("schoolDynamics").remove(trend("sd1"));
        love.performClick();
        waitUntil(() -> "该动态已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(love.findViewById(R.id.ivLove).isEnabled());
    }
}
