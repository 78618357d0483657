/*
 * Lets the user write a school post with optional images and hands it off for publishing. initData
 * seeds photoPaths with a "+" entry that the grid adapter shows, and onActivityResult inserts each
 * gallery path resolved from a returned Uri in front of that entry. A request code 2 result
 * carrying a Bitmap is instead handed to SaveBitmapTask on a background thread. send() turns the
 * text and every non-"+" path into a SchoolDynamic with its photo list, passes it to
 * helperService.publishSchoolDynamic and closes the screen without waiting.
 */
package com.caldevik.ui.schooltrends;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicPhoto;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishToSchoolTrendsActivity extends BaseActivity implements ServiceConnection {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_sendclass)
    TextView tvSend;
    @Bind(R.id.et_edit)
    EditText editText;
    @Bind(R.id.gv_classzone)
    GridView gvClassZone;
    PublishPhotoAdapter photoAdapter;
    /**
     * Selected image paths, kept with the "+" entry last. The same list instance is given to
     * PublishPhotoAdapter, so changes made here appear after notifyDataSetChanged.
     */
    List<String> photoPaths = new ArrayList<String>();
    /**
     * Request code matched in onActivityResult for a result whose Uri is resolved to a file path.
     */
    static int requestPickPhoto = 1;
    String schoolDynamicId = "";
    String kindergartenId = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PublishToSchoolTrendsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Offers two image sources in a list dialog; the chosen index goes to PickImageListener, which
     * holds this activity.
     */
    final void showPhotoSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片来源");
        builder.setItems(new String[]{"拍照", "相册"}, new PickImageListener(this));
        builder.create().show();
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_publish_classzone);
    }

    @Override
    protected void initViews() {
        bindHelperService();
        // InitPublishTask runs on a plain new Thread, so its work happens off the main thread and
        // may still be running after initData.
        new Thread(new InitPublishTask(this)).start();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The "+" entry is added before the adapter is built, so the grid starts with one cell and
        // send() can treat a size of 1 as having no images.
        photoPaths.add("+");
        photoAdapter = new PublishPhotoAdapter(this, R.layout.item_photo2, photoPaths);
        gvClassZone.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves photoPaths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestPickPhoto && data != null) {
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Queries the MediaStore DATA column to turn the returned content Uri into a file
                // path. A null cursor skips the result.
                Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                if (cursor != null) {
                    String path = null;
                    try {
                        // Both checks keep getString from running without a row or with a missing
                        // column; in those cases path stays null and nothing is added.
                        if (cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0)
                            path = cursor.getString(
                                    cursor.getColumnIndex(proj[0]));
                    } finally {
                        // Closing in finally releases the cursor even if reading the column
                        // throws.
                        cursor.close();
                    }
                    if (path != null) {
                        // Inserting at size - 1 keeps "+" last. For example, with ["a", "+"] the
                        // size is 2, so a new path "b" goes to index 1, giving ["a", "b", "+"].
                        photoPaths.add(photoPaths.size() - 1, path);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 2 && data != null) {
                // Saving needs mounted external storage; otherwise a toast is shown and the bitmap
                // is not passed on.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.show(getApplicationContext(), "SD卡不可用");
                } else {
                    // The Bitmap is read from the "data" extra and handed to SaveBitmapTask on a
                    // new thread, so this method returns without waiting for it.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    new Thread(new SaveBitmapTask(this, bitmap)).start();
                }
            }
        }
    }

    @OnClick(R.id.tv_sendclass)
    void send() {
        List<SchoolDynamicPhoto> photoList = new ArrayList<>();
        String content = "";
        // Empty text is allowed only when at least one image was picked. With just the "+" entry
        // (size 1), a toast is shown and nothing is published.
        if (editText.getText().length() < 1) {
            if (photoPaths.size() == 1) {
                ToastUtils.show(getApplicationContext(), "请输入内容");
                return;
            }
            // A fixed caption becomes the content when only images are posted.
            content = "发表图片";
            for (String path : photoPaths) {
                // Skips the "+" entry. Each real path becomes a photo with a fresh id from
                // IdGenerator, linked to schoolDynamicId and the current user id.
                if (!path.equals("+")) {
                    SchoolDynamicPhoto photo = new SchoolDynamicPhoto();
                    photo.setSchoolDynamicPhotoId(IdGenerator.generateId());
                    photo.setSchoolDynamicId(schoolDynamicId);
                    photo.setSrcPhoto(path);
                    photo.setCreateUserId(AppStore.getUid(getApplicationContext()));
                    photoList.add(photo);
                }
            }
        } else {
            content = editText.getText().toString();
            for (String path : photoPaths) {
                if (!path.equals("+")) {
                    SchoolDynamicPhoto photo = new SchoolDynamicPhoto();
                    photo.setSchoolDynamicPhotoId(IdGenerator.generateId());
                    photo.setSchoolDynamicId(schoolDynamicId);
                    photo.setSrcPhoto(path);
                    photo.setCreateUserId(AppStore.getUid(getApplicationContext()));
                    photoList.add(photo);
                }
            }
        }

        // The post carries the same schoolDynamicId as its photos, plus kindergartenId, the
        // current time, the user id and fixed editType and status codes.
        SchoolDynamic schoolDynamic = new SchoolDynamic();
        schoolDynamic.setContent(content);
        schoolDynamic.setSchoolDynamicId(schoolDynamicId);
        schoolDynamic.setKindergartenId(kindergartenId);
        schoolDynamic.setEditType("1");
        schoolDynamic.setCreateTime(new Date());
        schoolDynamic.setCreateUserId(AppStore.getUid(getApplicationContext()));
        schoolDynamic.setStatus("3");
        schoolDynamic.setSchoolDynamicPhotoList(photoList);
        // Publishing is left to helperService, and finish() follows at once, so the screen closes
        // before any result is known.
        helperService.publishSchoolDynamic(schoolDynamic);
        ToastUtils.show(getApplicationContext(), "正在后台发布...");
        finish();
    }
}
