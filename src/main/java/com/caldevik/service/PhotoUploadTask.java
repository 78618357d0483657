/*
 * Compresses and uploads a single photo with a caller-supplied text part, then passes the server's
 * returned content to an UploadCallback on the main thread. Unlike the post-level upload tasks, it
 * changes no model object. The result string travels through an UploadResultNotifier posted to the
 * service's main looper. Every failure path shows a toast and returns without invoking the
 * callback, so the caller gets no signal on error.
 */
package com.caldevik.service;

import android.os.Handler;
import android.text.TextUtils;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

class PhotoUploadTask implements Runnable {
    final HelperService service;
    final String photoPath;
    final String mobileMsgText;
    final UploadCallback callback;

    PhotoUploadTask(HelperService service, String photoPath, String mobileMsgText, UploadCallback callback) {
        this.service = service;
        this.photoPath = photoPath;
        this.mobileMsgText = mobileMsgText;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String path = service.compressImage(photoPath);
            if (TextUtils.isEmpty(path)) {
                // An empty compressed path only shows a toast; the callback is not called.
                service.showToast("发表失败,未找到本地图片");
            } else {
                RequestBody mobileMsg = RequestBody.create(
                        MediaType.parse("text/plain"), mobileMsgText);
                Map<String,RequestBody> fileList = new HashMap<>();
                fileList.put("mobileMsg", mobileMsg);
                RequestBody image = RequestBody.create(
                        MediaType.parse("image/*"), new File(path));
                // This uses the same part-name key as the other upload tasks, with the filename
                // taken from the current time in milliseconds.
                fileList.put("imageFile\"; filename=\"" + new Date().getTime() , image);
                Response<MobileMsg> result = service.apiService.uploadImages(fileList).execute();
                if(result.isSuccess()){
                    if(result.body().getFlag()==1){
                        Logger.debug("photo:"+result.body().getContent());
                        // The Handler is bound to the service's main looper rather than to this
                        // worker thread, so onUploaded runs on the main thread even though the
                        // upload itself blocked here.
                        new Handler(service.getMainLooper()).post(new UploadResultNotifier(this,result));
                        return;
                    }else{
                        service.showToast("发表失败,图片上传异常");
                        return;
                    }
                }else{
                    service.showToast("发表失败,网络异常");
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            service.showToast("发表失败,未找到本地图片");
            return;
        }
    }
}
