/*
 * Drives the PEMSDK for one device. play looks up the device's connection details over HTTP, then
 * logs in and starts the channel, and the other operations pass straight to the SDK. playAsync
 * runs play on a background task and reports the outcome through a Handler.
 */
package com.caldevik.error;

import android.os.Handler;
import android.util.Log;

import com.caldevik.bean.RealLinkEntity;

public class DorvazaPlayer extends VideoPlayer {

	@Override
	public void play() {
		//获取链接信息
		RealLinkEntity realLinkEntity = new RealLinkEntity(deviceId);
        realLinkEntity.type = "Channel";
        realLinkEntity.getContent(HttpFetcher.getInstance(null));

        Log.e("NetDebug", "NetSDKCaller:play");
        int result = realLinkEntity.errno;
		if(result == 0){
			host = realLinkEntity.tcsip;
			port = (short) Integer.parseInt(realLinkEntity.tcsport);
			deviceName = realLinkEntity.devname;

			login();
			// Plays only when login left the SDK's last error at zero.
			if (getLastError() == 0)
			sdk.play(deviceName, channelId, false);
		}
		else{
			// Reinitialises the SDK, then reports the lookup's errno to the error listener with no
			// exception.
			reset();
			errorForwarder.onError(sdk, result, null);
		}

	}

	@Override
	public void reset() {
		sdk.release();
		sdk.init();
	}

	@Override
	public void initSdk() {
		sdk.init();
	}

	@Override
	public void login() {
		sdk.login(host, port, username, password);
	}

	@Override
	public void logout() {
		sdk.logout();
	}

	@Override
	public void release() {
		sdk.release();
	}

	@Override
	public void sendPtzCommand() {
		sdk.sendPTZCommand(ptzCommand, ptzSpeed);
	}

	@Override
	public int getNetSpeed() {
		return sdk.getNetSpeed();
	}

	@Override
	public byte[] getSnapshot() {
		return null;
	}

	@Override
	public void playAsync() {
		reset();
		Handler handler = new Handler();
		PlayTask task = new PlayTask(handler, this, 0);
		// Action code 4 makes the task call play on a worker thread, and token 0 comes back in the
		// Handler message.
		task.execute(new Integer[] { 4 });
	}

	@Override
	public void startRecord() {
		sdk.recordStart(recordPath);
	}
	
	@Override
	public void stopRecord() {
		sdk.recordStop();
	}

}
