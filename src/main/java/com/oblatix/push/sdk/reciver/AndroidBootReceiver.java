/*
 * On a broadcast, recreates the push service through OblatixPushUtils. This happens only when the
 * SDK's static app key and secret are already set and the stored start flag read from the context
 * is true. Otherwise nothing is done.
 */
package com.oblatix.push.sdk.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblatix.push.sdk.OblatixPushSDK;
import com.oblatix.push.sdk.utils.OblatixPushUtils;
import com.oblatix.push.sdk.utils.Logger;

/**
 * Android 启动广播
 * <p>
 * <BR>
 * 接收android 开机广播, 可以启动推送后台相关服务(如果需要的话, 也可以不处理)
 */
public class AndroidBootReceiver extends BroadcastReceiver {

    private static final String TAG = Logger.makeLogTag(AndroidBootReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(OblatixPushSDK.mAppKey) && !TextUtils.isEmpty(OblatixPushSDK.mAppScrete)) {// 判断在已经初始化的情况下，进行创建操作
            boolean start = OblatixPushUtils.getStartPush(context);
            if (start) {
                OblatixPushUtils.actionCreate(context);
            }
        }
    }
}
