/*
 * Chooses where to go after login from the user type in the server's reply. A parent with several
 * students, a teacher with several classes or a principal with several kindergartens goes to the
 * matching chooser screen. Otherwise role 0 is set in memory and in storage, a RoleChangedEvent is
 * posted and MainActivity opens. Every matching branch finishes the login screen; a type that
 * matches none of the three constants does nothing and leaves it open.
 */
package com.caldevik.ui.login;

import android.content.Intent;

import com.caldevik.bean.User;
import com.caldevik.event.RoleChangedEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.ui.home.MainActivity;

class PostLoginRedirectRunnable implements Runnable {
  final LoginActivity activity;
  final User user;

  PostLoginRedirectRunnable(LoginActivity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  @Override public void run() {
    if (user.getUserType().equals(User.TYPE_PARENT)) {
      // Only a size over 1 counts: for example 2 students opens the chooser, while 1, 0 or a null
      // list goes straight to MainActivity.
      if (user.getStudentList() != null && user.getStudentList().size() > 1) {
        // 学生不止1个，跳转到选择学生页面
        ChooseStudent4LoginActivity.start(activity);
        activity.finish();
      } else {
        AppStore.setCurrentRole(0);
        AppStore.saveRole(activity.getApplicationContext(), 0);
        EventBusHolder.getBus().post(new RoleChangedEvent());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
      }
    } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
      // The same rule as for parents, applied to the class list.
      if (user.getClassesList() != null && user.getClassesList().size() > 1) {
        // 班级不止1个，跳转到选择班级页面
        ChooseClass4LoginActivity.start(activity);
        activity.finish();
      } else {
        AppStore.setCurrentRole(0);
        AppStore.saveRole(activity.getApplicationContext(), 0);
        EventBusHolder.getBus().post(new RoleChangedEvent());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
      }
    } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
      if (user.getKindergartenList() != null && user.getKindergartenList().size() > 1) {
        // 学校不止1个，跳转到选择学校页面
        ChooseKindergarten4LoginActivity.start(activity);
        activity.finish();
      } else {
        AppStore.setCurrentRole(0);
        AppStore.saveRole(activity.getApplicationContext(), 0);
        EventBusHolder.getBus().post(new RoleChangedEvent());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
      }
    }
  }
}
