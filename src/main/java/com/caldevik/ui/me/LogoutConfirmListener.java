/*
 * Logs out when the confirmation's positive button is pressed: it wipes the stored user, opens the
 * login screen, finishes the hosting activity and posts a LogoutEvent on the shared bus.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldevik.event.LogoutEvent;
import com.caldevik.storage.UserStore;
import com.caldevik.ui.login.LoginActivity;
import com.caldevik.utils.EventBusHolder;

class LogoutConfirmListener implements DialogInterface.OnClickListener{
    final MeFragment fragment;

    LogoutConfirmListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The user is cleared before the event is posted, so subscribers find no stored user.
        UserStore.clearUser(fragment.getActivity());

        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        fragment.getActivity().finish();
        //  清除了信息，退出登录，发送通知
        EventBusHolder.getBus().post(new LogoutEvent());
    }
}
