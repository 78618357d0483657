/*
 * Lets the user write a growth-diary note, attach photos from a picked image or from a Bitmap
 * returned in a result, and hand the finished note to helperService for publishing. photoPaths
 * backs the photo grid and always ends with a "+" entry added in initData, so new photos are
 * inserted before it and send skips it. The class id comes from the intent via start. The note,
 * student and kindergarten ids held in fields are copied into the note, and into every photo, when
 * send runs.
 */
package com.caldevik.ui.growthdiary;

import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishToDiaryActivity  extends BaseActivity implements ServiceConnection {

    /**
     * onActivityResult treats this request code as a picked image whose Uri is resolved to a file
     * path through the media store.
     */
    static int pickRequestCode = 1;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_text)
    EditText editText;
    @Bind(R.id.gv_classZone)
    GridView gvClassZone;

    PublishPhotoAdapter photoAdapter;
    List<String> photoPaths = new ArrayList<String>();

    private String classId;
    String noteId = "";
    String studentId;
    String kindergartenId = "";

    public static void start(Activity activity, String classId) {
        Intent i = new Intent(activity, PublishToDiaryActivity.class);
        i.putExtra("classId", classId);
        activity.startActivity(i);
    }

    /**
     * <p>从相册里选照片，或者直接拍照上传</p>
     */
    final void showPickDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("选择图片来源");
        // Items are offered in this order, so the listener receives index 0 for "拍照" and 1 for
        // "相册".
        b.setItems(new String[]{"拍照", "相册"}, new ImageSourceClickListener(this));
        b.create().show();
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_growthdiary_publish);
    }

    @Override
    protected void initViews() {
        // Student info is loaded on a separate thread so that it does not block the UI thread.
        bindHelperService();
        classId = getIntent().getStringExtra("classId");
        new Thread(new LoadStudentInfoTask(this)).start();
    }

    @Override
    protected void initListeners() {
        
    }

    @Override
    protected void initData() {
        // The "+" entry is added once here and stays last, since photos are always inserted at
        // size()-1.
        photoPaths.add("+");
        photoAdapter = new PublishPhotoAdapter(this, R.layout.item_classzone_photo, photoPaths);
        gvClassZone.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode && data != null) {
                Uri u = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // 好像是android多媒体数据库的封装接口，具体的看Android文档
                Cursor cursor = getContentResolver().query(u, proj, null, null, null);
                // 按我个人理解 这个是获得用户选择的图片的索引值
                if (cursor != null) {
                    String fileName = null;
                    try {
                        // An empty cursor or a missing DATA column leaves fileName null, so
                        // nothing is added; the cursor is closed either way.
                        if (cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0)
                            fileName = cursor.getString(cursor.getColumnIndex(proj[0]));
                    } finally {
                        cursor.close();
                    }
                    if (fileName != null) {
                        // Inserting at size()-1 places the photo just before the trailing "+":
                        // ["+"] becomes ["a", "+"], then ["a", "b", "+"].
                        photoPaths.add(photoPaths.size() - 1, fileName);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }else if(requestCode == 2 && data != null){
                // Without mounted external storage the bitmap is not saved, and the user is told
                // the card is unavailable.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.show(getApplicationContext(), "SD卡不可用");
                    return;
                }
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The bitmap is written on a background thread by SaveBitmapTask.
                new Thread(new SaveBitmapTask(this, bitmap)).start();
            }
        }
    }


    /**
     * <p>发送到成长日记</p>
     */
    @OnClick( R.id.tv_send)
    void send() {
        List<StudentNotePhoto> photos = new ArrayList<StudentNotePhoto>();
        String content;
        // Empty text with only the "+" entry (size 1) means there is nothing to send. Empty text
        // with photos gets the fixed placeholder content instead.
        if (editText.getText().length() < 1) {
            if (photoPaths.size() == 1) {
                ToastUtils.show(getApplicationContext(), "请输入内容");
                return;
            }
            //如果发表成长日记只有图片没有文字，随便填充个文字
            content = "发表图片";
            // The "+" entry is skipped; each real path becomes a photo with a fresh id, tied to
            // noteId and to the current user.
            for (String p : photoPaths) {
                if (p.equals("+")) {
                    continue;
                }
                StudentNotePhoto photo = new StudentNotePhoto();
                photo.setStudentNotePhotoId(IdGenerator.generateId());
                photo.setStudentNoteId(noteId);
                photo.setSrcPhoto(p);
                photo.setCreateUserId(AppStore.getUid(getApplicationContext()));
                photos.add(photo);
            }
        } else {
            //文字内容
            content = editText.getText().toString();
            for (String p : photoPaths) {
                if (p.equals("+")) {
                    continue;
                }
                StudentNotePhoto photo = new StudentNotePhoto();
                photo.setStudentNotePhotoId(IdGenerator.generateId());
                photo.setStudentNoteId(noteId);
                photo.setSrcPhoto(p);
                photo.setCreateUserId(AppStore.getUid(getApplicationContext()));
                photos.add(photo);
            }
        }
        StudentNote note = new StudentNote();
        note.setContent(content);
        note.setClassesId(classId);
        note.setStudentNoteId(noteId);
        note.setStudentId(studentId);
        note.setKindergartenId(kindergartenId);
        // The note is stamped with the device's current time and status "1" before it leaves the
        // activity.
        note.setCreateTime(new Date());
        note.setCreateUserId(AppStore.getUid(getApplicationContext()));
        note.setStatus("1");
        note.setStudentNotePhotoList(photos);
        // The activity closes right after handing off the note, so it never learns whether
        // publishing succeeded; the toast only says that publishing continues in the background.
        helperService.publishStudentNote(note);
        ToastUtils.show(getApplicationContext(), "正在后台发布...");
        finish();
    }
}
