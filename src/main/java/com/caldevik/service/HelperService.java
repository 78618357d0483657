/*
 * Android service that publishes posts and refreshes cached lookup data. Each publish method
 * checks the post's photo list: a non-empty list starts an upload task on a new thread, otherwise
 * the matching send method posts a Runnable to the main looper that enqueues the API call.
 * onCreate registers on the event bus, builds apiService and imageDir, and fetches public codes,
 * so those fields are usable only after it runs. A RoleChangedEvent reloads the kindergarten id on
 * a worker thread and then fetches page images.
 */
package com.caldevik.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.caldevik.api.ApiService;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.StudentNote;
import com.caldevik.event.RoleChangedEvent;
import com.caldevik.utils.ApiClient;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;

/**
 * 用于获取数据和发表内容的辅助Service.
 */
public class HelperService extends Service {
    /**
     * Read directly by the upload and sender tasks in this package; null until onCreate runs.
     */
    protected ApiService apiService;
    private String imageDir;

    /**
     * Posting to the main looper lets worker-thread upload tasks hand off the post while the
     * request is still enqueued from the main thread.
     */
    void sendClassesSpace(ClassesSpace classesSpace) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ClassSpacePublishTask(this, classesSpace));
    }

    void sendSchoolDynamic(SchoolDynamic schoolDynamic) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SchoolDynamicPublishTask(this, schoolDynamic));
    }

    void sendStudentNote(StudentNote studentNote) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new StudentNoteSender(this, studentNote));
    }

    /**
     * Callable from worker threads, because the toast itself is shown by a ToastRunnable on the
     * main looper.
     */
    void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    }

    /**
     * Blocks while Picasso decodes and scales the file, so it must run off the main thread; it
     * returns the saved path, or null if loading or saving throws IOException.
     */
    final String compressImage(String source) {
        String dest = null;
        try {
            File file = new File(source);
            // centerInside with resize(800, 5000) scales to fit within 800 by 5000 while keeping
            // the aspect ratio, so a 1600x1200 photo becomes 800x600.
            Bitmap bitmap = Picasso.with(getApplicationContext())
                    .load(file)
                    .centerInside()
                    .resize(800, 5000)
                    .get();

            // The name joins two timestamps and the source file name under imageDir; for example
            // a.jpg at time 1000 becomes imageDir + "10001000a.jpg".
            dest = imageDir + System.currentTimeMillis() + System.currentTimeMillis() + file.getName();
            try {
                FileNameUtils.saveBitmap(getApplicationContext(), dest, bitmap, 85);
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                bitmap.recycle();
                dest = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            dest = null;
        }

        return dest;
    }

    public void fetchPublicCodes() {
        apiService.getPublicCodeListByKindId("2").enqueue(new PublicCodeCallback(this));
    }

    /**
     * 发表班级空间.
     *
     * @param classesSpace 班级空间对象
     */
    public void publishClassesSpace(ClassesSpace classesSpace) {
        // The photo list must be non-null here; only a non-empty list goes through the upload task
        // on its own thread before sending.
        if (classesSpace.getClassesSpacePhotoList().size() > 0) {
            Thread thread = new Thread(new ClassSpacePhotoUploadTask(this, classesSpace));
            thread.start();
        } else {
            sendClassesSpace(classesSpace);
        }
    }

    /**
     * 发表校园动态.
     *
     * @param schoolDynamic 校园动态对象
     */
    public void publishSchoolDynamic(SchoolDynamic schoolDynamic) {
        if (schoolDynamic.getSchoolDynamicPhotoList().size() > 0) {
            Thread thread = new Thread(new SchoolDynamicPhotoUploadTask(this, schoolDynamic));
            thread.start();
        } else {
            sendSchoolDynamic(schoolDynamic);
        }
    }

    /**
     * 发表成长日记.
     *
     * @param studentNote 成长日记
     */
    public void publishStudentNote(StudentNote studentNote) {
        if (studentNote.getStudentNotePhotoList().size() > 0) {
            Thread thread = new Thread(new StudentNotePhotoUploadTask(this, studentNote));
            thread.start();
        } else {
            sendStudentNote(studentNote);
        }
    }

    public void fetchPageImages(String kindergartenId) {
        Logger.debug("getMobilePageImg kindergartenId:" + kindergartenId);
        Call<MobileMsg> call = apiService.getMobilePageImg(kindergartenId);
        call.enqueue(new MobilePageImgCallback(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("onCreate()");
        // Registration lets onRoleChangedEvent receive bus posts, and onDestroy unregisters to
        // match.
        EventBusHolder.getBus().register(this);
        apiService = ApiClient.getApiService(getApplicationContext());
        // imageDir ends with a separator because compressImage appends the file name directly to
        // it.
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb" + File.separator + "image" + File.separator;
        fetchPublicCodes();
    }

    @Override
    public void onDestroy() {
        Logger.info("onDestroy()");
        EventBusHolder.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRoleChangedEvent(RoleChangedEvent event) {
        Thread thread = new Thread(new KindergartenIdLoader(this));
        thread.start();
    }

    /**
     * 在后台线程中执行图片上传任务.
     */
    public void uploadPhoto(String photoPath, String mobileMsgText, UploadCallback callback) {
        Thread thread = new Thread(new PhotoUploadTask(this, photoPath, mobileMsgText, callback));
        thread.start();
    }

    private HelperBinder binder = new HelperBinder(this);
}
