/*
 * Counts minute ticks of live viewing and asks the player to show the watch-time reminder after
 * PlayerActivity.WATCH_TIMES of them. PlayerActivity.onCreate registers it for time-tick and
 * time-changed broadcasts, and only tick broadcasts advance the count.
 */
package com.caldevik.ui.schoolonline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayerTimeTickReceiver extends BroadcastReceiver {
        final PlayerActivity activity;

        public PlayerTimeTickReceiver(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("AAA", "时间变了"+intent.getAction());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
            Date date = new Date(System.currentTimeMillis());
            Log.d("AAA", sdf.format(date));
            //每分钟累计一次观看时长，到达提醒时长后弹出提醒
            if(intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                if(activity.watchTimerActive) {
                    activity.tickCount++;
                    // With WATCH_TIMES at 3, the third counted tick disarms the timer, resets the
                    // count to 0 and shows the dialog; onRectUpdate rearms the timer when video
                    // returns after the user continues.
                    if(activity.tickCount >= PlayerActivity.WATCH_TIMES) {
                        activity.watchTimerActive = false;
                        activity.tickCount = 0;
                        activity.showRemindDialog((PlayerActivity.WATCH_TIMES)+"分钟");
                    }
                }

            }
        }
    }
