/*
 * Exercises the growth diary screens against the stub server. It covers the paged note list with
 * load-more and pull-to-refresh, publishing with text and photos, and liking, commenting, deleting
 * comments, recommending and deleting notes from both the list rows and the detail page. It also
 * covers the refusals and failures. The helpers seed or look up notes in server.data(), open each
 * screen through the app's own taps, and read the list adapter, so the tests can check what the
 * app shows as well as what reached the server. Tests change server data before or while the
 * screens run. The last test stops the server and starts a fresh one in finally.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.stubserver.StubServer;
import com.caldevik.ui.classzone.PicViewerActivity;
import com.caldevik.ui.growthdiary.GrowthDiaryActivity;
import com.caldevik.ui.growthdiary.GrowthDiaryDetailActivity;
import com.caldevik.ui.growthdiary.PublishToDiaryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The growth diary (成长日记, parent 13800000001, child s1): list, publish, detail, the list's actions, photos. */
public class GrowthDiaryTest extends AppTest {
    /**
     * These are the contents of the server's own notes sn1 and sn3. SN3 is the newer one and heads
     * the list. SN1's row carries one teacher comment and one photo.
     */
    static final String SN1 = "明明今天自己吃完了一整碗饭。";
    static final String SN3 = "明明在家给妈妈讲了幼儿园学到的故事。";

    // ------------------------------------------------------------------ helpers

    private static GrowthDiaryActivity openDiary() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a phone's screen is touched, not keyed
        tapItem(logInParent(), "成长日记");
        GrowthDiaryActivity diary = next(GrowthDiaryActivity.class);
        // The wait is on SN1, not on a count, so the first page has surely loaded. settle is then
        // called so pending work is done before a test taps rows.
        waitUntil(() -> notes(diary).contains(SN1));
        settle();
        return diary;
    }

    /** The contents of the list's notes, in order. */
    private static List<String> notes(Activity diary) {
        // The adapter is null before the list is set up, so the loop checks it each pass and
        // yields an empty list. Items that are not StudentNote are skipped, so only notes are
        // returned.
        ListAdapter adapter = ((ListView) diary.findViewById(R.id.listView)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof StudentNote) {
                out.add(((StudentNote) adapter.getItem(i)).getContent());
            }
        }
        return out;
    }

    private static JSONObject note(String id) {
        return noteWhere("studentNoteId", id);
    }

    /** The server's note whose field has the value. */
    private static JSONObject noteWhere(String key, String value) {
        // Tests use a null result here to show that the note is gone from the server after a
        // delete.
        return record("studentNotes", key, value);
    }

    /** Adds a note for s1 by the given user, with comments by the given users, before the app reads it. */
    private static JSONObject addNote(String id, String content, long time, String author, String... commenters) {
        // Each note is for student s1 in class c1 of kindergarten k1 with status "1". Each
        // commenter id gives one comment whose id is the note id plus that id and whose text is 评论
        // plus that id. For example, note x1 with commenter u3 gets comment x1u3 with the text
        // 评论u3.
        JSONObject n = new JSONObject();
        n.put("studentNoteId", id);
        n.put("kindergartenId", "k1");
        n.put("classesId", "c1");
        n.put("studentId", "s1");
        n.put("content", content);
        n.put("status", "1");
        n.put("createTime", time);
        n.put("createUserId", author);
        JSONArray comments = new JSONArray();
        for (String c : commenters) {
            JSONObject d = new JSONObject();
            d.put("studentNoteDiscussId", id + c);
            d.put("studentNoteId", id);
            d.put("content", "评论" + c);
            d.put("createUserId", c);
            comments.add(d);
        }
        n.put("studentNoteDiscussList", comments);
        server.data().getJSONArray("studentNotes").add(n);
        return n;
    }

    private static GrowthDiaryDetailActivity openDetail(GrowthDiaryActivity diary, String content) {
        // The detail counts as open only once the note's content shows on it, which happens after
        // its load from the server.
        click(row(diary, content));
        GrowthDiaryDetailActivity detail = next(GrowthDiaryDetailActivity.class);
        waitUntil(() -> screen(detail).contains(content));
        return detail;
    }

    private static PublishToDiaryActivity openPublish(GrowthDiaryActivity diary) {
        click(diary, R.id.iv_plus);
        PublishToDiaryActivity publish = next(PublishToDiaryActivity.class);
        settle();
        return publish;
    }

    /** Taps "+" and chooses the picture source (0 camera, 1 gallery); returns the intent started for the result. */
    private static Intent addPhoto(PublishToDiaryActivity publish, int source) {
        // The grid's last cell is the add-photo button. The helper waits until every adapter item
        // has a child view, then clicks that last cell. The dialog item at position source picks
        // camera or gallery.
        GridView grid = (GridView) publish.findViewById(R.id.gv_classZone);
        waitUntil(() -> grid.getChildCount() == grid.getAdapter().getCount());
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
        // The started intent is returned so the caller can answer it with a result, as pickPhoto
        // and takePhoto do.
        return shadowOf(publish).getNextStartedActivityForResult().intent;
    }

    private static void pickPhoto(PublishToDiaryActivity publish, File file) {
        answerPick(publish, addPhoto(publish, 1), file);
    }

    private static void takePhoto(PublishToDiaryActivity publish) {
        // The action is checked first, so a gallery intent is never answered as if it were the
        // camera.
        Intent camera = addPhoto(publish, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answer is an in-memory 40×30 bitmap in the data extra, the form a capture
        // intent without an output file returns, so no file is needed.
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    private static int photos(PublishToDiaryActivity publish) {
        // One cell is the add-photo button, hence the minus one: a grid of 3 cells holds 2 photos.
        return ((GridView) publish.findViewById(R.id.gv_classZone)).getAdapter().getCount() - 1;
    }

    /** A slow finger drag on the list (no fling), then let go. */
    private static void drag(ListView list, int fromY, int toY) {
        // A down event, then a first 20 px move toward toY to start the drag, then a move to toY,
        // then a move that stays at toY one more second so the release speed is near zero and no
        // fling starts, then the up. For example, 400 to 10 goes through 380 and then 10.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, fromY + Integer.signum(toY - fromY) * 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 3001, MotionEvent.ACTION_UP, 100, toY, 0));
        // The condition is already true, so the call only gives work queued by the gesture a
        // chance to run.
        waitUntil(() -> true);
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void theDiaryShowsItsNotesPagesOnAndRefreshes() {
        // Sixteen extra notes, each one minute older than the one before: x1 at 1700000000000 −
        // 60000 and x16 at 1700000000000 − 960000. They sort after the server's two notes, so 日记16
        // ends the full list of 18.
        for (int i = 1; i <= 16; i++) {
            addNote("x" + i, "日记" + i, 1700000000000L - i * 60000L, "u1");
        }
        GrowthDiaryActivity diary = openDiary();
        // The first page holds 15 of the 18 notes, which leaves 3 for the next page.
        assertEquals(15, notes(diary).size());
        assertEquals(SN3, notes(diary).get(0));
        String sn1 = screenOf(row(diary, SN1));
        assertTrue(sn1, sn1.contains("王大伟") && sn1.contains("周老师:明明在幼儿园吃饭也很棒！"));
        assertEquals(1, ((GridView) row(diary, SN1).findViewById(R.id.gv_photo_grid)).getAdapter().getCount());

        ListView list = (ListView) diary.findViewById(R.id.listView);
        // Dragging upward until the last row is visible reaches the end of the list, which makes
        // it load the next page.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            drag(list, 400, 10);
        }
        waitUntil(() -> notes(diary).size() == 18);
        assertEquals("日记16", notes(diary).get(17));

        // a note published now comes on top, the pages already shown stay whole
        PublishToDiaryActivity publish = openPublish(diary);
        type(publish, R.id.et_text, "今天学会了跳绳");
        click(publish, R.id.tv_send);
        waitUntil(() -> notes(diary).size() == 19);
        assertEquals("今天学会了跳绳", notes(diary).get(0));
        // The published note is put on top of the loaded list rather than reloading it, so the
        // last note moves from index 17 to 18.
        assertEquals("日记16", notes(diary).get(18));

        // The edit to sn3 on the server shows only after the list reloads from the first page.
        note("sn3").put("content", "改过的日记");
        while (list.getFirstVisiblePosition() > 0) {
            drag(list, 10, 400);
        }
        // Once the first row is visible, one more downward drag pulls to refresh. The list comes
        // back as a single page of 15, with the new note at 0 and the edited sn3 at 1.
        drag(list, 10, 400);
        waitUntil(() -> notes(diary).size() == 15);
        assertEquals("改过的日记", notes(diary).get(1));
    }

    @Test
    public void aNoteWithTextAndTwoPhotosComesBackWithBothPhotosInTheListAndTheDetail() throws Exception {
        GrowthDiaryActivity diary = openDiary();
        PublishToDiaryActivity publish = openPublish(diary);
        // A mounted card is needed for the camera path, as the later test with a removed card
        // shows, so it is set before any photo is added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickPhoto(publish, imageFile("gallery.png"));
        takePhoto(publish);
        waitUntil(() -> photos(publish) == 2);
        type(publish, R.id.et_text, "第一次去动物园");
        click(publish, R.id.tv_send);
        // Sending hands the upload to the background and closes the publish screen at once, before
        // anything has reached the server.
        assertEquals("正在后台发布...", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        waitUntil(() -> notes(diary).contains("第一次去动物园"));
        assertEquals("[成长日记]发表成功！", ShadowToast.getTextOfLatestToast());
        JSONObject sent = noteWhere("content", "第一次去动物园");
        assertEquals("s1", sent.getString("studentId"));
        assertEquals("c1", sent.getString("classesId"));
        // Both photos are sent as studentNotePhotoList on the saved note, one for each upload,
        // with the gallery photo first and the camera photo second.
        JSONArray photos = sent.getJSONArray("studentNotePhotoList");
        assertEquals(2, photos.size());
        assertEquals(2, server.data().getJSONArray("uploads").size());
        for (int i = 0; i < 2; i++) {
            String url = photos.getJSONObject(i).getString("srcPhoto");
            // Each photo's srcPhoto is the URL of the upload at the same index, so the note keeps
            // the order in which the photos were uploaded.
            assertEquals(server.data().getJSONArray("uploads").getJSONObject(i).getString("url"), url);
            // Reading each URL shows the stub server really serves the uploaded bytes.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        GridView listGrid = row(diary, "第一次去动物园").findViewById(R.id.gv_photo_grid);
        assertEquals(2, listGrid.getAdapter().getCount());
        // The list row shows photos by their minPhoto, which for these uploads is the same URL as
        // srcPhoto.
        assertEquals(photos.getJSONObject(1).getString("srcPhoto"), ((StudentNotePhoto) listGrid.getAdapter().getItem(1)).getMinPhoto());

        GrowthDiaryDetailActivity detail = openDetail(diary, "第一次去动物园");
        GridView grid = (GridView) detail.findViewById(R.id.gv_classZone);
        assertEquals(2, grid.getAdapter().getCount());
        waitUntil(() -> grid.getChildCount() == 2);
        // Clicking the second cell opens the viewer with every photo URL in its pics extra and the
        // pager at index 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PicViewerActivity viewer = next(PicViewerActivity.class);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_pic);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(photos.getJSONObject(1).getString("srcPhoto"), viewer.getIntent().getStringArrayListExtra("pics").get(1));
        // The wait ends only when both pager pages exist and each one has its image drawable set.
        waitUntil(() -> {
            idleFor(100); // Picasso hands its pictures over in batches
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.iv_pic)).getDrawable() == null) {
                    return false;
                }
            }
            return pager.getChildCount() == 2;
        });
    }

    @Test
    public void theDetailLikesCommentsDeletesTwoCommentsRecommendsAndDeletesTheNote() {
        GrowthDiaryActivity diary = openDiary();
        GrowthDiaryDetailActivity detail = openDetail(diary, SN1);

        // sn1 starts with one like, so the parent's like makes 2. A second tap is refused with a
        // toast and leaves the count at 2.
        click(detail, R.id.ll_plus);
        waitUntil(() -> "2".equals(((TextView) detail.findViewById(R.id.tv_plus_count)).getText().toString()));
        assertEquals(2, note("sn1").getJSONArray("studentNoteSupportList").size());
        click(detail, R.id.ll_plus);
        waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_plus_count)).getText().toString());

        // Tapping comment shows the input bar, which has to be visible before text can be typed
        // into it.
        click(detail, R.id.ll_comment);
        assertTrue(detail.findViewById(R.id.rl_comment).isShown());
        type(detail, R.id.et_comment, "谢谢老师的照顾");
        click(detail, R.id.tv_send_comment);
        waitUntil(() -> screen(detail).contains("王大伟:谢谢老师的照顾"));
        // sn1 already held the teacher's comment, so the parent's comment makes 2 both on the
        // server and on the counter.
        assertEquals(2, note("sn1").getJSONArray("studentNoteDiscussList").size());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());

        // the note's author deletes the teacher's comment, then the own one below it
        click(withText(detail.findViewById(R.id.ll_comment_list), "周老师:明明在幼儿园吃饭也很棒！"));
        // Tapping a comment line opens a delete confirmation, and confirm accepts it.
        confirm();
        waitUntil(() -> !screen(detail).contains("明明在幼儿园吃饭也很棒"));
        click(withText(detail.findViewById(R.id.ll_comment_list), "王大伟:谢谢老师的照顾"));
        confirm();
        waitUntil(() -> !screen(detail).contains("谢谢老师的照顾"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, note("sn1").getJSONArray("studentNoteDiscussList").size());

        // Recommending does not publish the note straight away. isRecommend stays "0", and the
        // class-space entry made for sn1 has status "0", while the page shows it is under review.
        click(detail, R.id.ll_recommend);
        waitUntil(() -> screen(detail).contains("正在审核"));
        assertEquals("0", note("sn1").getString("isRecommend"));
        assertEquals("0", server.data().getJSONArray("classesSpaces").stream()
                .map(o -> (JSONObject) o).filter(p -> "sn1".equals(p.getString("studentNoteId"))).findFirst().get().getString("status"));

        // Deleting the note after confirming closes the detail and removes the note from the
        // server.
        click(detail, R.id.iv_delete);
        confirm();
        waitUntil(detail::isFinishing);
        assertNull(note("sn1"));
    }

    @Test
    public void theListRowsLikeCommentDeleteTwoCommentsRecommendAndDelete() {
        GrowthDiaryActivity diary = openDiary();

        click(row(diary, SN1).findViewById(R.id.ll_good));
        waitUntil(() -> "2".equals(((TextView) row(diary, SN1).findViewById(R.id.tv_good_desc)).getText().toString()));
        assertEquals(2, note("sn1").getJSONArray("studentNoteSupportList").size());
        // After a like from the row, the row's like icon is disabled, so the same user cannot like
        // the note twice from the list.
        assertFalse(row(diary, SN1).findViewById(R.id.iv_good).isEnabled());

        click(row(diary, SN1).findViewById(R.id.ll_comment));
        assertTrue(diary.findViewById(R.id.ll_comment).isShown());
        type(diary, R.id.et_comment, "明明真能干");
        click(diary, R.id.tv_send_comment);
        waitUntil(() -> screenOf(row(diary, SN1)).contains("王大伟:明明真能干"));
        // The new comment comes after the teacher's, so it is at index 1.
        assertEquals("明明真能干", note("sn1").getJSONArray("studentNoteDiscussList").getJSONObject(1).getString("content"));
        settle(); // the list reloads after a comment

        // the teacher's comment is deleted, then the own one before the list comes back
        click(withText(row(diary, SN1), "周老师:明明在幼儿园吃饭也很棒！"));
        // press is used here instead of confirm, and runUntil waits for the delete toast. The own
        // comment is then found through the window's decor view instead of through row(), while
        // the list is still coming back.
        press();
        runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        withText(diary.getWindow().getDecorView(), "王大伟:明明真能干").performClick();
        confirm();
        // Both the server's empty comment list and row text free of any name-colon comment are
        // checked, because the row redraws after the server changes.
        waitUntil(() -> note("sn1").getJSONArray("studentNoteDiscussList").isEmpty());
        waitUntil(() -> !screenOf(row(diary, SN1)).contains(":明明"));

        click(row(diary, SN1).findViewById(R.id.ll_recommend));
        waitUntil(() -> screenOf(row(diary, SN1)).contains("正在审核"));
        // As in the detail, a recommendation from the row leaves isRecommend at "0" while the row
        // shows the review text.
        assertEquals("0", note("sn1").getString("isRecommend"));

        // deleting another note redraws the rows: the recommended one stays under review
        click(row(diary, SN3).findViewById(R.id.iv_delete));
        confirm();
        waitUntil(() -> !notes(diary).contains(SN3));
        assertNull(note("sn3"));
        assertEquals(List.of(SN1), notes(diary));
        assertTrue(screenOf(row(diary, SN1)).contains("正在审核"));
        assertFalse(row(diary, SN1).findViewById(R.id.ll_recommend).isEnabled());
    }

    // ------------------------------------------------------------------ rules and failures

    @Test
    public void publishingChecksItsInputAndStopsWhenAPhotoIsGone() throws Exception {
        GrowthDiaryActivity diary = openDiary();
        PublishToDiaryActivity publish = openPublish(diary);
        // An empty text is refused before anything else, and the screen stays open.
        click(publish, R.id.tv_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        // With the card removed, the camera path is refused with a toast and no photo is added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        takePhoto(publish);
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(0, photos(publish));
        pickPhoto(publish, null); // a picture the gallery has no file for is not added
        assertEquals(0, photos(publish));

        File file = imageFile("gone.png");
        // The same file is picked nine times. The grid then holds 9 photos plus the add cell, 10
        // children in all, and tapping the add cell again is refused by the nine-photo limit.
        for (int i = 0; i < 9; i++) {
            pickPhoto(publish, file);
        }
        GridView grid = (GridView) publish.findViewById(R.id.gv_classZone);
        waitUntil(() -> grid.getChildCount() == 10);
        grid.getChildAt(9).findViewById(R.id.image_view).performClick();
        assertEquals("一次最多选择9张", ShadowToast.getTextOfLatestToast());

        // The file is deleted after it was picked, so publishing fails when it reads the photo.
        // The unchanged note count shows nothing reached the server.
        int notes = server.data().getJSONArray("studentNotes").size();
        file.delete();
        click(publish, R.id.tv_send);
        waitUntil(() -> "发表失败,未找到本地图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notes, server.data().getJSONArray("studentNotes").size());
    }

    @Test
    public void onlyOwnCommentsAndOwnNotesCanBeDeleted() {
        // Note x1 is written by u3 and has one comment by u3 and one by u1. The logged-in parent
        // is u1, shown as 王大伟, so only the u1 comment is theirs.
        addNote("x1", "妈妈写的日记", 1749000000000L, "u3", "u3", "u1");
        GrowthDiaryActivity diary = openDiary();

        // on the list: the note author's comment cannot be removed by another, one's own comment can
        click(withText(row(diary, "妈妈写的日记"), "刘芳:评论u3"));
        // A tap on someone else's comment must not bring up a dialog: either none was ever made or
        // the latest one is not showing.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(before == null || !before.isShowing());
        click(withText(row(diary, "妈妈写的日记"), "王大伟:评论u1"));
        confirm();
        waitUntil(() -> !screenOf(row(diary, "妈妈写的日记")).contains("王大伟:评论u1"));
        // Of the two comments, only the one by u3 is left on the server.
        assertEquals(1, note("x1").getJSONArray("studentNoteDiscussList").size());

        click(row(diary, "妈妈写的日记").findViewById(R.id.iv_delete));
        // Deleting someone else's note only shows the authority toast, and the note stays on the
        // server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.authority_delete_note), ShadowToast.getTextOfLatestToast());

        GrowthDiaryDetailActivity detail = openDetail(diary, "妈妈写的日记");
        waitUntil(() -> screen(detail).contains("刘芳:评论u3"));
        click(withText(detail.findViewById(R.id.ll_comment_list), "刘芳:评论u3"));
        // In the detail as well, a tap on another user's comment leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.iv_delete);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.authority_delete_note), ShadowToast.getTextOfLatestToast());
        assertNotNull(note("x1"));
    }

    @Test
    public void aShortCommentAndTheServersRefusalsShowTheirMessages() {
        GrowthDiaryActivity diary = openDiary();
        click(row(diary, SN1).findViewById(R.id.ll_comment));
        // One character is below the two-character minimum, so the comment is refused before it is
        // sent.
        type(diary, R.id.et_comment, "好");
        click(diary, R.id.tv_send_comment);
        assertEquals("评论至少为2个字", ShadowToast.getTextOfLatestToast());

        // Marking sn1 as already recommended on the server makes the request fail with that
        // message. The row keeps its plain recommend label and stays enabled.
        note("sn1").put("isRecommend", "1");
        click(row(diary, SN1).findViewById(R.id.ll_recommend));
        waitUntil(() -> "该日记已推荐到班级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screenOf(row(diary, SN1)).contains("推荐到班级"));
        assertTrue(row(diary, SN1).findViewById(R.id.ll_recommend).isEnabled());

        // sn1 is removed from the server while the list still shows it. The delete then fails with
        // the deleted message, and the row stays on the list.
        server.data().getJSONArray("studentNotes").remove(note("sn1"));
        click(row(diary, SN1).findViewById(R.id.iv_delete));
        confirm();
        waitUntil(() -> "该日记已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(notes(diary).contains(SN1));

        click(row(diary, SN1)); // its detail says so too, and without the server that it cannot connect
        GrowthDiaryDetailActivity gone = next(GrowthDiaryDetailActivity.class);
        waitUntil(() -> screen(gone).contains("该日记已被删除"));
        // With the server stopped, the detail shows the connection failure. The finally block puts
        // a newly started server into the shared field, so a server is running again whatever
        // happens in the try.
        server.stop();
        try {
            click(row(diary, SN3));
            GrowthDiaryDetailActivity offline = next(GrowthDiaryDetailActivity.class);
            waitUntil(() -> screen(offline).contains("连接服务器失败"));
        } finally {
            server = StubServer.start();
        }
    }
}
