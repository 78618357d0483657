/*
 * Main-thread runnable that forwards a successful upload's body content to the callback held by
 * its PhotoUploadTask. It is created only after a flag of 1 was seen.
 */
package com.caldevik.service;

import com.caldevik.bean.MobileMsg;

import retrofit2.Response;

class UploadResultNotifier implements Runnable {
    final PhotoUploadTask uploadTask;
    final Response<MobileMsg> result;

    UploadResultNotifier(PhotoUploadTask uploadTask, Response<MobileMsg> response) {
        this.uploadTask = uploadTask;
        this.result = response;
    }

    @Override
    public void run() {
        this.uploadTask.callback.onUploaded(this.result.body().getContent());
    }
}
