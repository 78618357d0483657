package com.caldevik.ui.home;

import android.content.DialogInterface;

import com.caldevik.event.RoleChangedEvent;
import com.caldevik.event.SelectRoleEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.EventBusHolder;

class ChildRoleClickListener implements DialogInterface.OnClickListener {
    final MyChildrenActivity activity;

    ChildRoleClickListener(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppStore.setCurrentRole(which);
        activity.showCurrentInfo();
        EventBusHolder.getBus().post(new RoleChangedEvent());
        EventBusHolder.getBus().post(new SelectRoleEvent(which));
    }
}
