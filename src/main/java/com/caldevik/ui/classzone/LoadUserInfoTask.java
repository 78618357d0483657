/*
 * Prepares the publish screen by assigning a fresh class-space id. When the current user has a
 * class for the current role, it also copies that class's kindergarten id into the activity.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.IdGenerator;

class LoadUserInfoTask implements Runnable {
    final PublishToClassActivity activity;

    LoadUserInfoTask(PublishToClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 生成班级空间ID
        activity.classSpaceId = IdGenerator.generateId();
        // 获取用户信息中的幼儿园ID字段
        User user = UserIdStore.getCurrentUser(activity.getApplicationContext());
        // The current role is used as an index into the user's class list. For example, role 1
        // with a single class fails the size check and leaves kindergartenId unchanged.
        if (user != null && user.getClassesList() != null && !user.getClassesList().isEmpty() &&
                user.getClassesList().size() > AppStore.getCurrentRole() && user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId() != null) {
            activity.kindergartenId = user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId();
        }

    }
}
