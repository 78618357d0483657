/*
 * Runs on a worker thread and compresses and uploads each photo of a student note in list order
 * with blocking Retrofit calls, then asks the service to send the note. Each uploaded photo's
 * srcPhoto is overwritten with the content the server returns, so the note that is sent carries
 * those values instead of local paths. The first failure shows a toast and stops the task, and the
 * note is then not sent.
 */
package com.caldevik.service;

import android.text.TextUtils;

import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

class StudentNotePhotoUploadTask implements Runnable {
    private final HelperService service;
    private final StudentNote studentNote;

    StudentNotePhotoUploadTask(HelperService service, StudentNote studentNote) {
        this.service = service;
        this.studentNote = studentNote;
    }

    @Override
    public void run() {
        try {
            String source;
            for (int i = 0; i < studentNote.getStudentNotePhotoList().size(); i++) {
                StudentNotePhoto photo = studentNote.getStudentNotePhotoList().get(i);
                source = service.compressImage(photo.getSrcPhoto());
                if (!TextUtils.isEmpty(source)) {
                    // The source is first swapped to the compressed local path, then replaced
                    // again by the server value on success.
                    photo.setSrcPhoto(source);
                    RequestBody mobileMsg = RequestBody.create(MediaType.parse("text/plain"), "1");
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("mobileMsg", mobileMsg);

                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), new File(source));
                    // The map key embeds a filename parameter in the part name, so the multipart
                    // header carries the current time in milliseconds as the file name.
                    String key = "imageFile\"; filename=\"" + new Date().getTime();
                    params.put(key, imageBody);
                    // execute() blocks this thread until the upload returns, which is why the task
                    // runs off the main thread.
                    Response<MobileMsg> response = service.apiService.uploadImages(params).execute();
                    if (response.isSuccess()) {
                        if (response.body().getFlag() == 1) {
                            Logger.info("photo:" + response.body().getContent());
                            photo.setSrcPhoto(response.body().getContent());
                        } else {
                            service.showToast("发表失败，图片上传异常");
                            return;
                        }
                    } else {
                        service.showToast("发表失败，网络异常");
                        return;
                    }
                } else {
                    service.showToast("发表失败,未找到本地图片");
                    return;
                }
            }
            // 图片全部上传完成后发表成长日记
            service.sendStudentNote(studentNote);
        } catch (IOException e) {
            e.printStackTrace();
            service.showToast("发表失败,未找到本地图片");
        }
    }
}
