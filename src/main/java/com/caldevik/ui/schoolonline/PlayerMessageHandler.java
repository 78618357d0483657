/*
 * Applies the messages posted by PlayerActivity and StatsPollingTask to the player UI on the main
 * thread. Each case reads the activity's package-private views, popups and flags directly. Error
 * and start results may either show text in place or close the activity.
 */
package com.caldevik.ui.schoolonline;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.caldevik.R;
import com.caldevik.error.ErrorMessages;

class PlayerMessageHandler extends Handler {
        PlayerMessageHandler(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Posted two seconds after each start: it hides the control bar and loading layout
                // and shows the lower speed text.
                case PlayerActivity.MSG_SETLOADINGVIEW: {
                    activity.controlBar.setVisibility(View.GONE);//隐藏控制栏
                    activity.speedTextBottom.setVisibility(View.VISIBLE);//显示底部播放速度
                    activity.loadingLayout.setVisibility(View.GONE);
                }
                break;
                case PlayerActivity.MSG_RECEIVE_ERROR: {
                    // A nonzero code is turned into a message that goes into the error layout if
                    // it is visible, and is toasted otherwise. Code 0 instead hides the error
                    // layout and toasts the no-video-data text.
                    if (msg.arg1 != 0) {
                        String s = ErrorMessages.getErrorMessage(msg.arg1);
                        if (activity.errorLayout.isShown()) {
                            activity.errorText.setText(s);
                        } else {
                            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (activity.errorLayout.isShown()) {
                            activity.errorLayout.setVisibility(View.INVISIBLE);
                        }
                        Toast.makeText(activity, activity.getResources().getString(R.string.res_no_video_data), Toast.LENGTH_LONG).show();
                    }
                    // After any error the speed readouts reset to 0.0 KB/s, because a stats
                    // message with arg1 0 is posted.
                    activity.messageHandler.obtainMessage(PlayerActivity.MSG_HANDLER_UPDATE_STATS, 0, 0).sendToTarget();
                }
                break;
                case PlayerActivity.MSG_HANDLER_UPDATE_STATS: {
                    // arg1 is bytes per second; for example, 1536 becomes 1536 / 1024f = 1.5,
                    // shown as 1.5 KB/s in all four places.
                    activity.speedTextTop.setText(activity.speedFormat.format(msg.arg1 / 1024f) + " KB/s");
                    activity.speedTextBottom.setText(activity.speedFormat.format(msg.arg1 / 1024f) + " KB/s");
                    activity.controlPopup.setSpeedText(activity.speedFormat.format(msg.arg1 / 1024f) + " KB/s");
                    activity.topPopup.setSpeedText(activity.speedFormat.format(msg.arg1 / 1024f) + " KB/s");
                    if (activity.statsEnabled) {
                    }
                }
                break;
                case PlayerActivity.MSG_HANDLER_SHOW_FRAME: {
                    // Posted by onRectUpdate once video has a size.
                    activity.errorLayout.setVisibility(View.INVISIBLE);
                }
                break;
                case PlayerActivity.MSG_START_PLAY: {
                    // A nonzero start result clears playing and closes the player; codes -601 and
                    // -202 close it without a toast.
                    if (msg.arg1 != 0) {
                        Log.d("player", "play ret=" + msg.arg1);
                        activity.playing = false;

                        if (msg.arg1 != -601 && msg.arg1 != -202) {
                            Toast.makeText(activity, ErrorMessages.getErrorMessage(msg.arg1), Toast.LENGTH_SHORT).show();
                        }
                        activity.finish();
                    }
                }
                break;
                default:
                break;
            }
        }

    }
