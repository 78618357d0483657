/*
 * Prepares a new note for publishing. It assigns a fresh note id, then copies the kindergarten and
 * student ids from the current user's student at the index given by the current role.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.IdGenerator;

class LoadStudentInfoTask implements Runnable {
    final PublishToDiaryActivity activity;

    LoadStudentInfoTask(PublishToDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.noteId = IdGenerator.generateId();
        User user = UserIdStore.getCurrentUser(this.activity.getApplicationContext());
        // Example: with two students and role 1, the second student is used. With role 2 the size
        // check fails, and both ids keep their previous values.
        if (user != null && user.getStudentList() != null && !user.getStudentList().isEmpty() && user.getStudentList().size() > AppStore.getCurrentRole()) {
            if (user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId() != null) {
                this.activity.kindergartenId = user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId();
                this.activity.studentId = user.getStudentList().get(AppStore.getCurrentRole()).getStudentId();
            }
        }
    }
}
