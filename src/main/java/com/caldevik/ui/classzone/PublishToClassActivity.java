/*
 * Lets the user write a class-space post, attach photos and hand the post off to be published.
 * selectedPhotos holds the chosen file paths followed by a "+" entry, and the grid shows that list
 * through photoAdapter. For a gallery pick, onActivityResult reads the file path from the media
 * store and inserts it before the "+". For request code 2, it passes the returned bitmap to
 * SaveBitmapTask on a new thread. send turns the text and paths into a ClassesSpace, passes it to
 * helperService.publishClassesSpace and closes the screen.
 */
package com.caldevik.ui.classzone;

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
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpacePhoto;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishToClassActivity extends BaseActivity implements ServiceConnection {

	/**
	 * Request code that onActivityResult matches for gallery picks; the literal 2 is handled there
	 * as a bitmap result.
	 */
	static int REQUEST_PICK_PHOTO = 1;

	@Bind(R.id.tv_bar_title)
	TextView tvBarTitle;
	@Bind(R.id.tv_send)
	TextView tvSend;
	@Bind(R.id.editText)
	EditText editText;
	@Bind(R.id.gv_class_zone)
	GridView gvClassZone;

	public static void start(Activity activity, String classId) {
		Intent intent = new Intent(activity, PublishToClassActivity.class);
		intent.putExtra("classId", classId);
		activity.startActivity(intent);
	}

	final void showPhotoSourceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择图片来源");
		builder.setItems(new String[] { "拍照", "相册" }, new PickImageDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void initBeforeViews() {
		setContentView(R.layout.activity_publish2);
	}

	PublishPhotoAdapter photoAdapter;

	private String classId;

	@Override
	protected void initViews() {
		bindHelperService();
		classId = getIntent().getStringExtra("classId");
		new Thread(new LoadUserInfoTask(PublishToClassActivity.this)).start();
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * send copies these into the post and into each photo exactly as they are at that moment, null
	 * included; no method of this class assigns them.
	 */
	String classSpaceId;
	String kindergartenId;

	List<String> selectedPhotos = new ArrayList<String>();

	@Override
	protected void initData() {
		// The "+" entry always sits last; the size check in send and the insert position in
		// onActivityResult both depend on this.
		selectedPhotos.add("+");
		photoAdapter = new PublishPhotoAdapter(this, R.layout.item_grid, selectedPhotos);
		gvClassZone.setAdapter(photoAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_PICK_PHOTO) {
				if (data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					if (cursor != null) {
						String filePath = null;
						try {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							// Guards against an empty cursor or a provider without the DATA
							// column; filePath then stays null and nothing is added.
							if (cursor.moveToFirst() && columnIndex >= 0)
								filePath = cursor.getString(columnIndex);
						} finally {
							cursor.close();
						}
						if (filePath != null) {
							// Inserts before the trailing "+": ["+"] becomes ["a.jpg", "+"], and a
							// second pick gives ["a.jpg", "b.jpg", "+"].
							selectedPhotos.add(selectedPhotos.size() - 1, filePath);
							photoAdapter.notifyDataSetChanged();
						}
					}

				}
			} else if (requestCode == 2) {
				if (data != null) {
					// The bitmap is saved only when external storage is mounted; otherwise a toast
					// reports it and the image is dropped.
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ToastUtils.show(getApplicationContext(), "SD卡不可用");
					} else {
						Bitmap bitmap = (Bitmap) data.getExtras().get("data");
						new Thread(new SaveBitmapTask(PublishToClassActivity.this, bitmap)).start();
					}
				}
			}
		}
	}

	@OnClick(R.id.tv_send)
	void send() {
		String content = null;
		List<ClassesSpacePhoto> photos = new ArrayList<ClassesSpacePhoto>();
		// Empty text with only "+" in the list is rejected; empty text with at least one photo
		// gets the fixed caption "发表图片" instead.
		if (editText.getText().length() < 1) {
			if (selectedPhotos.size() == 1) {
				ToastUtils.show(getApplicationContext(), "请输入内容");
				return;
			}
			content = "发表图片";
			// Both branches build the photo list the same way: they skip the "+" placeholder and
			// give each photo a new id, the post id and the current uid.
			for (String photo : selectedPhotos) {
				if (!photo.equals("+")) {
					ClassesSpacePhoto sp = new ClassesSpacePhoto();

					sp.setClassesSpacePhotoId(IdGenerator.generateId());
					sp.setClassesSpaceId(classSpaceId);
					sp.setSrcPhoto(photo);
					sp.setCreateUserId(AppStore.getUid(getApplicationContext()));
					photos.add(sp);
				}
			}
		} else {
			content = editText.getText().toString();
			for (String photo : selectedPhotos) {
				if (!photo.equals("+")) {
					ClassesSpacePhoto sp = new ClassesSpacePhoto();
					sp.setClassesSpacePhotoId(IdGenerator.generateId());
					sp.setClassesSpaceId(classSpaceId);
					sp.setSrcPhoto(photo);
					sp.setCreateUserId(AppStore.getUid(getApplicationContext()));
					photos.add(sp);
				}
			}
		}
		ClassesSpace space = new ClassesSpace();
		space.setContent(content);
		space.setClassesId(classId);
		space.setClassesSpaceId(classSpaceId);
		space.setKindergartenId(kindergartenId);
		space.setEditType("1");
		space.setCreateTime(new Date());
		space.setCreateUserId(AppStore.getUid(getApplicationContext()));
		space.setStatus("3");
		space.setClassesSpacePhotoList(photos);
		// finish follows this call at once, and the toast tells the user the post continues in the
		// background.
		helperService.publishClassesSpace(space);
		ToastUtils.show(getApplicationContext(), "正在后台发布...");
		finish();
	}
}
