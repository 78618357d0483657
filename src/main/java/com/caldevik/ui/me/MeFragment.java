/*
 * Shows the signed-in user's profile page and lets the user edit it. onCreateView binds the views,
 * starts a public code fetch and fills the rows from the stored user. The user type decides which
 * rows appear and whether details come from the guardian or the employee record. Clicks arrive
 * through onClick and open dialogs or other screens. Their results return to onActivityResult by
 * request code, which updates the views, saves the user locally and sends an update request
 * through saveUserInfo. The fields user, headImg, mobile, personId and firstLoad are state shared
 * with the save methods and with the helper listeners in this package.
 */
package com.caldevik.ui.me;

import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.update.UmengUpdateAgent;
import com.caldevik.R;
import com.caldevik.base.BaseFragment;
import com.caldevik.bean.Employee;
import com.caldevik.bean.Guardian;
import com.caldevik.bean.PublicCode;
import com.caldevik.bean.StudentGuardian;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PublicCodeStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.InputPhoneActivity;
import com.caldevik.ui.common.InputTextActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.utils.ApiClient;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ImageTransform;
import com.caldevik.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * The bound views and shared fields are package-private so the binder and helper listeners in this
 * package can read and write them directly.
 */
public class MeFragment extends BaseFragment {


    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_tell)
    TextView tvTell;
    @Bind(R.id.rl_tell)
    RelativeLayout rlTell;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_select_child)
    RelativeLayout rlSelectChild;
    @Bind(R.id.rl_jian_hu_ren)
    RelativeLayout rlJianHuRen;
    @Bind(R.id.rl_repwd)
    RelativeLayout rlRepwd;
    @Bind(R.id.rl_sys_msg)
    RelativeLayout rlSysMsg;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    /**
     * Set by loadUserInfo from the guardian or employee record and sent by both save methods as
     * the head image.
     */
    String headImg;

    /**
     * Camera request code; the gallery uses requestCodePick (1) and the name and phone edits use
     * 101 and 102, so all four must stay distinct for onActivityResult to route results correctly.
     */
    static final int REQUEST_CODE_CAMERA = 2;
    private String firstParam;
    private String secondParam;

    private String guardianName;
    private String mobile;
    /**
     * Set by loadUserInfo from UserIdStore and read by onClick, onActivityResult and the save
     * methods.
     */
    User user;
    private String personId;
    /**
     * True until the first successful public code response. PublicCodeCallback opens the picker
     * only when this flag is false, so the fetch started in onCreateView fills the cache silently
     * and later fetches open the dialog.
     */
    boolean firstLoad = true;


    /**
     * Stores both params under the keys "param1" and "param2", which onCreate reads back; fragment
     * arguments survive recreation, which is why they travel in a Bundle.
     */
    public static MeFragment newInstance(String param1, String param2) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MeFragment() {
    }

    /**
     * 上传头像
     * @param path 文件路径
     */
    void uploadHeadImage(String path) {
        ((MainActivity)getActivity()).helperService.uploadPhoto(path, "4", new HeadImgUploadListener(this));
    }

    /**
     * Gallery request code, which ImageSourceListener reads when it starts the picker.
     */
    static int requestCodePick = 1;

    /**
     * Builds parallel data so that items[i] is the public name of codes.get(i), letting
     * ConnectTypeDialogListener map a tapped index back to its code; an empty list yields a dialog
     * with no items.
     */
    void showPublicCodeDialog(final List<PublicCode> codes) {
        final String[] items = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            items[i] = codes.get(i).getPublicName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new ConnectTypeDialogListener(this, items, codes));
        builder.create().show();
    }


    @OnClick({R.id.rl_repwd, R.id.tv_logout, R.id.rl_update, R.id.rl_head, R.id.rl_name,
            R.id.rl_tell, R.id.rl_select_child, R.id.rl_jian_hu_ren, R.id.rl_sys_msg, R.id.rl_about})
    void onClick(View v) {
        // Each case matches one id in the @OnClick list above.
        switch (v.getId()) {
            case R.id.rl_head:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("选择图片来源");
                builder.setItems(new String[]{"拍照", "相册"}, new ImageSourceListener(this));

                builder.create().show();
                break;
            case R.id.rl_name:
                // Name and phone edits are open only to parents, so for other user types a tap on
                // these rows does nothing; request codes 101 and 102 bring the result back to
                // onActivityResult.
                if (user.getUserType().equals(User.TYPE_PARENT))
                    InputTextActivity.start(this, "修改姓名", 101);
                break;
            case R.id.rl_tell:
                if (user.getUserType().equals(User.TYPE_PARENT))
                    InputPhoneActivity.start(this, "修改电话", 102);
                break;
            case R.id.rl_select_child:
                //只有监护人才可以选择孩子
                List<PublicCode> codes = PublicCodeStore.getAll(getActivity());
                if (codes.isEmpty()) {
                    //无编码则请求服务器
                    fetchPublicCodes();
                } else {
                    showPublicCodeDialog(codes);
                }
                break;
            case R.id.rl_jian_hu_ren:
                // Passes the guardian id, so this path relies on the user having a guardian
                // record; loadUserInfo hides this row for teachers and principals.
                GuardianManageActivity.start(getActivity(), user.getGuardian().getGuardianId());
                break;
            case R.id.rl_sys_msg:
                SystemMsgActivity.start(getActivity());
                break;
            case R.id.rl_about:
                AboutActivity.start(getActivity());
                break;
            case R.id.rl_repwd:
                ChangePasswordActivity.start(getActivity());
                break;
            case R.id.rl_update:
                // Starts the update check; UmengUpdateResultListener shows a toast for two of the
                // possible result statuses.
                UmengUpdateAgent.update(getActivity());
                UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));

                break;
            case R.id.tv_logout:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                builder2.setTitle(R.string.hint_sure_logout);
                // Confirming runs the logout steps in LogoutConfirmListener, and cancelling only
                // dismisses the dialog.
                builder2.setPositiveButton("确定", new LogoutConfirmListener(this));
                builder2.setNegativeButton("取消", new CancelDialogListener(this));
                builder2.create().show();
                break;
        }
    }

    /**
     * 从用户对象中获取最新信息
     */
    private void loadUserInfo() {
        // For a user type that matches none of the three branches, name stays empty and headImg,
        // mobile and personId keep whatever values they held before.
        String name = "";
        user =  UserIdStore.getCurrentUser(getActivity());
        // With no stored user, the rows keep their layout defaults and user stays null.
        if (null == user) return;
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            rlSelectChild.setVisibility(View.VISIBLE);
            rlJianHuRen.setVisibility(View.VISIBLE);
            // An empty student list leaves tvName and the guardian row as set above. Otherwise the
            // student at index AppStore.getCurrentRole() fills tvName, and the guardian row stays
            // visible only when that student's guardian type is "1".
            if(user.getStudentList().size()!=0) {
                tvName.setText(user.getStudentList().get(AppStore.getCurrentRole()).getConnectTypeName());
                if (user.getStudentList().get(AppStore.getCurrentRole()).getGuardianType().equals("1")) {
                    rlJianHuRen.setVisibility(View.VISIBLE);
                } else {
                    rlJianHuRen.setVisibility(View.GONE);
                }
            }
            // personId holds the guardian id for parents and the employee id for staff; the save
            // methods send it as the record id.
            name = user.getGuardian().getGuardianName();
            headImg = user.getGuardian().getHeadImg();
            mobile = user.getGuardian().getMobile();
            personId = user.getGuardian().getGuardianId();
            // iv5 is shown for parents and set INVISIBLE, not GONE, for staff, so it keeps its
            // layout space.
            iv5.setVisibility(View.VISIBLE);
        } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
            rlSelectChild.setVisibility(View.GONE);
            rlJianHuRen.setVisibility(View.GONE);
            name = user.getEmployee().getEmployeeName();
            headImg = user.getEmployee().getHeadImg();
            mobile = user.getEmployee().getMobile();
            personId = user.getEmployee().getEmployeeId();
            iv5.setVisibility(View.INVISIBLE);
        } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            rlSelectChild.setVisibility(View.GONE);
            rlJianHuRen.setVisibility(View.GONE);
            name = user.getEmployee().getEmployeeName();
            headImg = user.getEmployee().getHeadImg();
            mobile = user.getEmployee().getMobile();
            personId = user.getEmployee().getEmployeeId();
            iv5.setVisibility(View.INVISIBLE);
        }
        // The head image and text are applied after the branches, so every matched type shares the
        // same display step.
        ImageLoader.displayImage(getActivity(), headImg, this.ivHead);
        tvNickname.setText(name);
        tvTell.setText(mobile);
    }

    /**保存用户**/
   final void saveUserInfo() {
        // Parents update the guardian record; every other type, teachers and principals included,
        // updates the employee record.
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            saveGuardian();
        } else {
            saveEmployee();
        }
    }

    /**保存监护人*/
   final void saveGuardian() {
        // Builds a new Guardian from the fields rather than sending user.getGuardian(). The name
        // is read from user, which onActivityResult updates before it calls the save.
        Guardian guardian = new Guardian();
        guardian.setGuardianId(personId);
        guardian.setGuardianName(user.getGuardian().getGuardianName());
        guardian.setHeadImg(headImg);
        guardian.setMobile(mobile);
        guardian.setModifyUserId(AppStore.getUid(getActivity()));
        // When the parent has students, the guardian's link to the current student is attached
        // with its connect type, using the same current-role index as loadUserInfo.
        if (user.getUserType().equals(User.TYPE_PARENT) && !user.getStudentList().isEmpty()) {
            StudentGuardian sg = new StudentGuardian();
            sg.setStudentId(user.getStudentList().get(AppStore.getCurrentRole()).getStudentId());
            sg.setGuardianId(personId);//获取 监护人/教职工 ID
            sg.setConnectType(user.getStudentList().get(AppStore.getCurrentRole()).getConnectType());
            guardian.setStudentGuardian(sg);
        }

        // The record is serialized with fastjson and sent asynchronously; GuardianUpdateCallback
        // receives the reply.
        ApiClient.getApiService(getActivity().getApplicationContext()).
                updateGuardian(JSON.toJSONString(guardian)).enqueue(new GuardianUpdateCallback(this));
    }

    /**保存教师*/
    private void saveEmployee() {
        // Only the id, head image and modifier id are set for staff.
        Employee employee = new Employee();
        employee.setEmployeeId(personId);
        employee.setHeadImg(headImg);
        employee.setModifyUserId(AppStore.getUid(getActivity()));
        ApiClient.getApiService(getActivity().getApplicationContext()).
                updateEmployee(JSON.toJSONString(employee)).enqueue(new EmployeeUpdateCallback(this));
    }

    /**
     * After the first load, the select-child row is disabled while the request is in flight so
     * further taps cannot start more requests; every path in PublicCodeCallback enables it again.
     */
    public void fetchPublicCodes() {
        if (!firstLoad)
            rlSelectChild.setEnabled(false);
        ApiClient.getApiService(getActivity().getApplicationContext()).
                getPublicCodeListByKindId("2").enqueue(new PublicCodeCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor instead
        // of newInstance.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View res = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before fetchPublicCodes and loadUserInfo, because both touch bound
        // views.
        ButterKnife.bind(this, res);
        fetchPublicCodes();
        loadUserInfo();
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed view tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == requestCodePick && data != null) {
            //打开图库得来的图片
            Uri uri = data.getData();
            // Queries the MediaStore DATA column, which holds the media entry's file path. The
            // cursor is closed in finally, and imgPath stays null when the row or the column is
            // missing.
            String[] cs = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, cs, null, null, null);
            if (cursor != null) {
                String imgPath = null;
                try {
                    if (cursor.moveToFirst() && cursor.getColumnIndex(cs[0]) >= 0)
                        imgPath = cursor.getString(cursor.getColumnIndex(cs[0]));
                } finally {
                    cursor.close();
                }
                // The picked file is shown right away through Picasso, fitted, center-cropped and
                // passed through ImageTransform, and the same path is then uploaded.
                if (imgPath != null) {
                    //压缩下load
                    Picasso.with(getActivity())
                            .load(new File(imgPath)).fit().centerCrop()
                            .transform(new ImageTransform(5000, 0))
                            .into(ivHead);
                    //上传图片
                    uploadHeadImage(imgPath);
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && data != null) {
            //打开相机拍得的图片
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The camera returns its image as the Bitmap in the "data" extra, which is handed
                // to AvatarSaveTask on a new thread instead of being handled on the main thread.
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                new Thread(new AvatarSaveTask(this, bitmap)).start();
            } else {
                ToastUtils.show(getActivity(), "SD卡不可用");
            }
        } else if (requestCode == 101) {
            // The label, the name field and the locally stored user are all updated before the
            // save, so saveGuardian, which reads the name from user, sends the new value.
            tvNickname.setText(InputTextActivity.getResult(data));
            this.guardianName = InputTextActivity.getResult(data);
            user.getGuardian().setGuardianName(guardianName);
            AppStore.getUserDb(getActivity()).save(user);
            saveUserInfo();
        } else if (requestCode == 102) {
            // The new number goes into the mobile field, which saveGuardian reads, and into the
            // locally stored user.
            tvTell.setText(InputTextActivity.getResult(data));
            this.mobile = InputTextActivity.getResult(data);

            user.getGuardian().setMobile(mobile);
            AppStore.getUserDb(getActivity()).save(user);
            saveUserInfo();
        }
    }

}
