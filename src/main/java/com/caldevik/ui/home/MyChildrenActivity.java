/*
 * Shows and edits the picture of the user's selected student, class or kindergarten, chosen by
 * user type and the stored role index. initData loads the user, and showCurrentInfo fills the
 * views and records the selected id. Tapping the head row opens a camera-or-gallery dialog whose
 * result returns to onActivityResult. A picked gallery file is uploaded directly, while a camera
 * bitmap is first saved on another thread. After upload, the callback stores the path and saveInfo
 * sends an update for the selected entity.
 */
package com.caldevik.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Classes;
import com.caldevik.bean.Kindergarten;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.InputTextActivity;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ImageTransform;
import com.caldevik.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class MyChildrenActivity extends BaseActivity {
    /**
     * Request code for gallery picks. It is static so the source dialog listener starts the picker
     * with the same value matched here; camera results use 2.
     */
    static int pickRequestCode = 1;
    /**
     * Null when no user is stored, and in that case showCurrentInfo is skipped.
     */
    User user;
    /**
     * Server path of the last uploaded head image. The upload callback sets it just before
     * saveInfo copies it into the update request.
     */
    String headImagePath;

    /**
     * Set only for parent users, and sent by loadGuardians.
     */
    private String studentId;
    /**
     * Id of the student, class or kindergarten that the update methods send. Each showCurrentInfo
     * call refreshes it.
     */
    private String selectedId;

    @Bind(R.id.tv_nickname)
    TextView tvNickname;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv3)
    TextView tv3;

    @Bind(R.id.tv_tips)
    TextView tvTips;

    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    @Bind(R.id.iv_head)
    ImageView ivHead;

    @Bind(R.id.tv_bar_title)
    TextView tv_bar_title;

    @Bind(R.id.rl_head)
    RelativeLayout rlHead;

    @Bind(R.id.rl_name)
    RelativeLayout rlName;

    @Bind(R.id.rl_select_child)
    RelativeLayout rlSelectChild;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyChildrenActivity.class));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_my_children);
    }

    @Override
    protected void initViews() {
        bindHelperService();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        user = UserIdStore.getCurrentUser(this);
        if (user != null) {
            showCurrentInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode && data != null) {
                Uri selectedImageUri = data.getData();
                // The gallery returns a content URI, so its DATA column is queried to get a file
                // path that Picasso and the upload can read.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    String filePath = null;
                    try {
                        // With no row or no DATA column, filePath stays null and the pick is
                        // silently dropped; the finally block releases the cursor even if reading
                        // throws.
                        if (cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) >= 0)
                            filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    } finally {
                        cursor.close();
                    }
                    if (filePath != null) {
                        // Shows the picked file in the head view right away, before any upload
                        // result, then uploads it.
                        Picasso.with(this).load(new File(filePath)).fit().centerCrop().transform(new ImageTransform(5000, 0)).into(ivHead);
                        uploadHeadImage(filePath);
                    }
                }
            } else if (requestCode == 2 && data != null) {
                // A camera result's "data" extra holds a small bitmap. It is saved only while
                // external storage is mounted; otherwise a toast is shown and nothing is kept.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    // Saving runs on a separate thread so the file write does not block the UI
                    // thread.
                    Thread t = new Thread(new SaveBitmapTask(this, bitmap));
                    t.start();
                } else {
                    ToastUtils.show(getApplicationContext(), "SD卡不可用");
                }
            } else if (requestCode == 102) {
                // The result for code 102 is read through InputTextActivity.getResult and only put
                // into the nickname view.
                tvNickname.setText(InputTextActivity.getResult(data));
            }
        }
    }

    @OnClick({R.id.rl_head, R.id.rl_select_child})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                showImageSourceDialog();
                break;

            case R.id.rl_select_child:
                if (user.getUserType().equals(User.TYPE_PARENT)) {
                    final List<Student> list = user.getStudentList();
                    // The chooser appears only with two or more entries. With one or none there is
                    // nothing to switch to, so the tap does nothing.
                    if (list != null && list.size() >= 2) {
                        String[] roles = new String[list.size()];
                        // Names are filled in list order, so the index the dialog reports equals
                        // the list index.
                        for (int i = 0; i < list.size(); i++) {
                            roles[i] = list.get(i).getStudentName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyChildrenActivity.this);
                        builder.setItems(roles, new RoleSelectDialogListener(this));
                        builder.create().show();
                    }
                } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
                    final List<Classes> list = user.getClassesList();

                    if (list != null && list.size() >= 2) {
                        String[] roles = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            roles[i] = list.get(i).getClassesName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyChildrenActivity.this);
                        builder.setItems(roles, new RoleSelectDialogListener(this));
                        builder.create().show();
                    }
                } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
                    final List<Kindergarten> list = user.getKindergartenList();

                    if (list != null && list.size() >= 2) {
                        String[] roles = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            roles[i] = list.get(i).getKindergartenName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyChildrenActivity.this);
                        builder.setItems(roles, new RoleSelectDialogListener(this));
                        builder.create().show();
                    }
                }
                break;
        }
    }

    /**
     * Package-private so HeadImageUpdateRunnable can call it after saving a camera photo. The
     * upload callback then continues to saveInfo.
     */
    void uploadHeadImage(String filePath) {
        helperService.uploadPhoto(filePath, "4", new HeadImageUploadCallback(this));
    }

    private void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片来源");
        // Item 0 is the camera and item 1 the gallery, and HeadSourceDialogListener relies on this
        // order.
        builder.setItems(new String[]{"拍照", "相册"}, new HeadSourceDialogListener(this));
        builder.create().show();
    }

    /**
     * 显示当前选中角色的信息
     */
    final void showCurrentInfo() {
        String path = "";
        String name = "";
        String nickName = "";
        // The stored role index must be valid for the list matching the user type, because each
        // branch indexes that list directly.
        final int position = AppStore.getCurrentRole();
        // Parent users see the guardian list. The student's id is kept both for the guardian
        // request and as the update target.
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            path = user.getStudentList().get(position).getHeadImgPath();
            name = user.getStudentList().get(position).getStudentName();
            nickName = user.getStudentList().get(position).getNickName();
            llContainer.setVisibility(View.VISIBLE);

            tv3.setText("选择孩子");
            tv_bar_title.setText("我的孩子");
            studentId = user.getStudentList().get(position).getStudentId();
            selectedId = studentId;
            // Needs studentId set just above, because the request is built from it.
            loadGuardians();
        } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
            path = user.getClassesList().get(position).getLogo();
            name = user.getClassesList().get(position).getClassesName();
            nickName = user.getClassesList().get(position).getClassesName();
            // Guardian rows and tips only apply to students, so both are hidden for other types;
            // the entity name also fills the nickname field.
            tvTips.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);

            tv3.setText("选择班级");
            tv_bar_title.setText("我的班级");
            selectedId = user.getClassesList().get(AppStore.getCurrentRole()).getClassesId();
        } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            path = user.getKindergartenList().get(position).getLogo();
            name = user.getKindergartenList().get(position).getKindergartenName();
            nickName = user.getKindergartenList().get(position).getKindergartenName();
            tvTips.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);

            tv3.setText("选择学校");
            tv_bar_title.setText("我的学校");

            selectedId = user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId();
        }

        // An unmatched user type still reaches here, showing the initial values and leaving
        // selectedId as it was.
        ImageLoader.displayImage(this, path, ivHead);
        tvName.setText(name);
        tvNickname.setText(nickName);
    }

    private void loadGuardians() {
        apiService.getGuardianListByStudentId(studentId).enqueue(new GuardianListCallback(this));
    }

    /**
     * Picks the update for the user type, and an unmatched type sends nothing. The upload callback
     * calls it once headImagePath is set.
     */
    final void saveInfo() {
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            updateStudent();
        } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
            updateClass();
        } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            updateKindergarten();
        }
    }

    private void updateStudent() {
        // Only the id, the new image path and the modifier id are set, so the request sends a
        // partial student record; the reply is only logged.
        Student student = new Student();
        student.setStudentId(selectedId);
        student.setHeadImgPath(headImagePath);
        student.setModifyEmployeeId(AppStore.getUid(getApplicationContext()));
        apiService.updateStudent(JSON.toJSONString(student)).enqueue(new StudentUpdateCallback(this));
    }

    private void updateClass() {
        // Same partial record for a class, with the image stored as its logo.
        Classes classes = new Classes();
        classes.setClassesId(selectedId);
        classes.setLogo(headImagePath);
        classes.setModifyUserId(AppStore.getUid(getApplicationContext()));
        apiService.updateClasses(JSON.toJSONString(classes)).enqueue(new ClassUpdateCallback(this));
    }

    private void updateKindergarten() {
        // Same for a kindergarten, also using the logo field, with KindergartenUpdateCallback
        // handling the reply.
        Kindergarten kindergarten = new Kindergarten();
        kindergarten.setKindergartenId(selectedId);
        kindergarten.setLogo(headImagePath);
        kindergarten.setModifyUserId(AppStore.getUid(getApplicationContext()));
        apiService.updateKindergarten(JSON.toJSONString(kindergarten)).enqueue(new KindergartenUpdateCallback(this));
    }
}
