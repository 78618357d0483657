/*
 * After a head image upload, records the returned path on the activity and in the cached user,
 * then persists the user. It announces the change on the event bus and finally sends the matching
 * server update.
 */
package com.caldevik.ui.home;

import com.caldevik.bean.Classes;
import com.caldevik.bean.Kindergarten;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.event.StudentInfoUpdateEvent;
import com.caldevik.service.UploadCallback;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.EventBusHolder;

class HeadImageUploadCallback implements UploadCallback {

    final MyChildrenActivity activity;

    HeadImageUploadCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(String filePath) {
        // Must be set before saveInfo below, because the update methods copy headImagePath into
        // their request.
        activity.headImagePath = filePath;

        // The current role index picks which student, class or kindergarten gets the new path, so
        // it must be a valid index into the list for the user's type.
        if (activity.user.getUserType().equals(User.TYPE_PARENT)) {
            activity.user.getStudentList().get(AppStore.getCurrentRole()).setHeadImgPath(filePath);
        } else if (activity.user.getUserType().equals(User.TYPE_TEACHER)) {
            activity.user.getClassesList().get(AppStore.getCurrentRole()).setLogo(filePath);
        } else if (activity.user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            activity.user.getKindergartenList().get(AppStore.getCurrentRole()).setLogo(filePath);
        }

        UserIdStore.saveUser(activity.getApplicationContext(), activity.user);
        EventBusHolder.getBus().post(new StudentInfoUpdateEvent());

        activity.saveInfo();
    }

}
