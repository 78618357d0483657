/*
 * Main-thread Runnable that serializes the whole StudentNote to JSON with fastjson and enqueues
 * addStudentNote, and StudentNoteSendCallback reports the result. The service field is
 * package-visible so that callback can reach it.
 */
package com.caldevik.service;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.StudentNote;

import retrofit2.Call;

class StudentNoteSender implements Runnable {
    final HelperService service;
    private final StudentNote studentNote;

    StudentNoteSender(HelperService service, StudentNote studentNote) {
        this.service = service;
        this.studentNote = studentNote;
    }

    @Override
    public void run() {
        String content = JSON.toJSONString(studentNote);
        Call<MobileMsg> call = service.apiService.addStudentNote(content);
        call.enqueue(new StudentNoteSendCallback(this));
    }


}
