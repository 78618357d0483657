/*
 * Reports the outcome of the update check started from MeFragment. Status 1 shows an "already the
 * latest version" toast, status 3 shows a timeout toast, and any other status shows nothing.
 */
package com.caldevik.ui.me;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.caldevik.utils.ToastUtils;

class UmengUpdateResultListener implements UmengUpdateListener{
        final MeFragment fragment;

        UmengUpdateResultListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            if (updateStatus == 1) {
                ToastUtils.show(fragment.getActivity(), "已是最新版本");
            } else if (updateStatus == 3) {
                ToastUtils.show(fragment.getActivity(), "请求超时，请稍后再试");
            }
        }
    }
