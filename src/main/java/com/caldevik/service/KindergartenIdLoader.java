/*
 * Runs on a worker thread. It reads the current user from local storage, picks a kindergarten id
 * by user type and the current role index, and posts that id to the main looper for
 * fetchPageImages.
 */
package com.caldevik.service;

import android.os.Handler;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.Logger;

/**
 * KindergartenIdLoader用于从本地获取当前角色的kindergartenId，并在主线程中请求页面图片.
 */
class KindergartenIdLoader implements Runnable {
    final HelperService service;

    KindergartenIdLoader(HelperService service) {
        this.service = service;
    }

    @Override
    public void run() {
        User user = UserIdStore.getCurrentUser(service.getApplicationContext());
        if (user != null) {
            Logger.debug("user != null");
            String kindergartenId = "";
            // AppStore.getCurrentRole() indexes the student, class or kindergarten list for the
            // matching type; an unmatched type leaves the id empty, and that empty id is still
            // posted.
            if (user.getUserType().equals(User.TYPE_PARENT)) {
                kindergartenId = user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId();
            } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
                kindergartenId = user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId();
            } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
                kindergartenId = user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId();
            }
            // fetchPageImages then runs on the main thread rather than this one.
            Handler handler = new Handler(service.getMainLooper());
            handler.post(new KindergartenIdPoster(this, kindergartenId));
        } else {
            Logger.debug("user == null");
        }
    }
}
