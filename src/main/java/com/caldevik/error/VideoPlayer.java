/*
 * Base for players that each wrap one PEMSDK instance. The constructor registers five forwarders
 * with the SDK, so callers can swap their own listeners later through the setters without touching
 * the SDK. Subclasses supply the connection and playback steps, reading the public connection, PTZ
 * and record fields that callers fill in first. Success is read back through getLastError, which
 * PlayTask uses to decide on retries.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnCompletionListener;
import dorvaza.pem.sdk.PEMSDK.OnErrorListener;
import dorvaza.pem.sdk.PEMSDK.OnFrameUpdateListener;
import dorvaza.pem.sdk.PEMSDK.OnPreparedListener;
import dorvaza.pem.sdk.PEMSDK.OnVideoSizeChangedListener;
import dorvaza.pem.sdk.PEMSDK.PTZCommand;

public abstract class VideoPlayer {
	public String host;
	public short port;
	public String username;
	public String password;
	public String deviceId;
	public String deviceName;
	public String channelId;
	public PTZCommand ptzCommand;
	public int ptzSpeed;
	public String recordPath;
	public boolean playing = false;
	/**
	 * Retry counter for PlayTask, which sets it back to zero once it posts a result.
	 */
	private int retryCount = 0;
	protected PEMSDK sdk;
	/**
	 * Registered with the SDK in the constructor; each one reads the matching listener field below
	 * at callback time.
	 */
	protected OnFrameUpdateListener frameUpdateForwarder;
	protected OnCompletionListener completionForwarder;
	protected OnErrorListener errorForwarder;
	protected OnPreparedListener preparedForwarder;
	protected OnVideoSizeChangedListener sizeChangedForwarder;
	/**
	 * Caller-supplied listeners, package-private so the forwarders can read them; while one is
	 * null, its callback is dropped.
	 */
	OnFrameUpdateListener frameUpdateListener;
	OnCompletionListener completionListener;
	OnErrorListener errorListener;
	OnPreparedListener preparedListener;
	OnVideoSizeChangedListener sizeChangedListener;

	public VideoPlayer() {
		frameUpdateForwarder = new FrameUpdateForwarder(this);
		completionForwarder = new CompletionForwarder(this);
		errorForwarder = new ErrorForwarder(this);
		preparedForwarder = new PreparedForwarder(this);
		sizeChangedForwarder = new SizeChangedForwarder(this);
		sdk = new PEMSDK();
		sdk.setOnCompletionListener(completionForwarder);
		sdk.setOnErrorListener(errorForwarder);
		sdk.setOnFrameUpdateListener(frameUpdateForwarder);
		sdk.setOnPreparedListener(preparedForwarder);
		sdk.setOnVideoSizeChangedListener(sizeChangedForwarder);
		sdk.init();
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public int getTotalBytes() {
		return sdk.getTotalBytes();
	}

	public void setCompletionListener(OnCompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	public void setErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setFrameUpdateListener(OnFrameUpdateListener frameUpdateListener) {
		this.frameUpdateListener = frameUpdateListener;
	}

	public void setPreparedListener(OnPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	public void setSizeChangedListener(OnVideoSizeChangedListener sizeChangedListener) {
		this.sizeChangedListener = sizeChangedListener;
	}

	public OnVideoSizeChangedListener getSizeChangedListener() {
		return sizeChangedListener;
	}

	/**
	 * Reads the SDK's own error state; DorvazaPlayer and PlayTask both treat zero as success.
	 */
	public int getLastError() {
		return sdk.getLastError();
	}

	public abstract void initSdk();

	public abstract void login();

	public abstract void play();

	public abstract void logout();

	public abstract void release();

	public abstract void reset();

	public abstract void sendPtzCommand();

	public abstract int getNetSpeed();

	public abstract byte[] getSnapshot();

	public abstract void playAsync();

	public abstract void startRecord();
	
	public abstract void stopRecord();
	
}
