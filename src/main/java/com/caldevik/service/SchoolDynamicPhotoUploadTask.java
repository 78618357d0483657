/*
 * Uploads each photo of a school-dynamic post in order and gives the post to the service for
 * publishing only once every photo has uploaded. Each photo is compressed, sent as a multipart
 * request with a fixed text part, and then has its source path replaced by the content string the
 * server returns. Any failure along the way shows a toast and ends the task, so sendSchoolDynamic
 * runs only after the full list succeeds.
 */
package com.caldevik.service;

import android.text.TextUtils;

import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicPhoto;
import com.caldevik.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

class SchoolDynamicPhotoUploadTask implements Runnable {
    final HelperService service;
    final SchoolDynamic dynamic;

    SchoolDynamicPhotoUploadTask(HelperService service, SchoolDynamic dynamic) {
        this.service = service;
        this.dynamic = dynamic;
    }

    @Override
    public void run() {
        int position = 0;
        // The index advances only on a successful upload, so the loop finishes the list or stops
        // at the first failure. An empty photo list publishes immediately.
        while (position < dynamic.getSchoolDynamicPhotoList().size()) {
            SchoolDynamicPhoto p = dynamic.getSchoolDynamicPhotoList().get(position);
            try {
                String path = service.compressImage(p.getSrcPhoto());
                if (TextUtils.isEmpty(path)) {
                    service.showToast("发表失败,未找到本地图片");
                    return;
                } else {
                    // The photo now holds the compressed path; after a flag-1 response it is
                    // replaced again by the server's content.
                    p.setSrcPhoto(path);
                    RequestBody mobileMsg = RequestBody.create(
                            MediaType.parse("text/plain"), "3");
                    Map<String,RequestBody> fileList = new HashMap<>();
                    fileList.put("mobileMsg", mobileMsg);
                    RequestBody image = RequestBody.create(
                            MediaType.parse("image/*"), new File(path));
                    // The key ends the part name and adds a filename from the current millisecond
                    // time, giving name="imageFile"; filename="1500000000000" at that instant.
                    fileList.put("imageFile\"; filename=\"" + new Date().getTime() , image);
                    // The call is synchronous, so this task must not run on the main thread.
                    Response<MobileMsg> result = service.apiService.uploadImages(fileList).execute();
                    if(result.isSuccess()){
                        if(result.body().getFlag()==1){
                            Logger.debug("photo:"+result.body().getContent());
                            p.setSrcPhoto(result.body().getContent());
                            position++;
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
        service.sendSchoolDynamic(dynamic);
    }
}
