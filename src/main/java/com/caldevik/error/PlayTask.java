/*
 * Runs one numbered player operation on an AsyncTask worker thread. Back on the main thread, it
 * either retries the operation or posts the outcome to a Handler. Codes 1 to 12 map to VideoPlayer
 * methods.
 */
package com.caldevik.error;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

public class PlayTask extends AsyncTask<Integer, Void, Integer> {
	private Handler handler;
	private VideoPlayer player;
	private int action;

	private int token;

	public PlayTask(Handler handler, VideoPlayer player, int token) {
		this.handler = handler;
		this.player = player;
		this.token = token;
	}

	/**
	 * Stores the code in action so onResult knows what to retry or report; an unknown code runs
	 * nothing but still returns the last error.
	 */
	protected Integer runAction(Integer... params) {
		action = params[0];
		switch (action) {
		case 1:
			player.initSdk();
			break;

		case 2:
			player.login();
			break;

		case 3:
			player.logout();
			break;

		case 4:
			player.play();
			break;

		case 5:
			player.reset();
			break;

		case 6:
			player.release();
			break;

		case 7:
			player.getNetSpeed();
			break;

		case 8:
			player.sendPtzCommand();
			break;

		case 9:
			player.getSnapshot();
			break;

		case 10:
			player.playAsync();
			break;

		case 11:
			player.startRecord();
			break;
			
		case 12:
			player.stopRecord();
			break;
			
		}
		return player.getLastError();
	}

	// 失败时最多重试两次，播放操作不重试
	protected void onResult(Integer lastError) {
		// Example: a failing login runs with the counter at 0, 1 and 2, so it is attempted three
		// times before it is reported; the counter lives on the player.
		if (lastError != 0 && player.getRetryCount() < 2) {
			if (action != 4) {
				player.setRetryCount(player.getRetryCount() + 1);
				Log.d("sdkRunner", "redo: " + action + ",count:" + player.getRetryCount());
				PlayTask task = new PlayTask(handler, player, token);
				task.execute(new Integer[] { action });
				return;
			}
		}
		player.setRetryCount(0);
		// The message's what is the action code, arg1 the last error and arg2 the token.
		handler.obtainMessage(action, lastError, token).sendToTarget();
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runAction(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onResult(result);
	}
}
