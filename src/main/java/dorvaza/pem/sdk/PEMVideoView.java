/*
 * A surface view that logs in through a PEMSDK instance, plays a device channel once the SDK
 * reports it is prepared, and paints each frame onto the surface. Two fields track playback:
 * mCurrentState is the actual state and mTargetState is the requested one. openVideo sets
 * preparing and logs in, the prepared callback sets prepared and calls start if playback was
 * requested, and start moves to playing. A size callback allocates a bitmap matching the video and
 * rebuilds the scale matrix. Each frame callback copies pixels into that bitmap, may save a
 * snapshot, and draws it centered.
 */
package dorvaza.pem.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import dorvaza.pem.sdk.PEMSDK.OnCompletionListener;
import dorvaza.pem.sdk.PEMSDK.OnErrorListener;
import dorvaza.pem.sdk.PEMSDK.OnFrameUpdateListener;
import dorvaza.pem.sdk.PEMSDK.OnPreparedListener;
import dorvaza.pem.sdk.PEMSDK.OnVideoSizeChangedListener;
import dorvaza.pem.sdk.PEMSDK.PTZCommand;

public class PEMVideoView extends SurfaceView {
	Context mContext;
	SurfaceHolder mSurfaceHolder;
	int mSurfaceWidth;
	int mSurfaceHeight;
	int mVideoWidth;
	int mVideoHeight;
	PEMSDK mPEMSDK;
	Bitmap mBitmap;
	Matrix mMatrix;
	Paint mPaint;
	int mTargetState;
	int mCurrentState;

	/**
	 * Resets the video size and both states to idle, and registers mSHCallback so that surface
	 * creation triggers openVideo.
	 */
	private void initVideoView() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		getHolder().addCallback(mSHCallback);
		getHolder().setKeepScreenOn(true);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		mCurrentState = STATE_IDLE;
		mTargetState = STATE_IDLE;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		mOnPreparedListener = l;
	}
	public void setOnErrorListener(OnErrorListener l) {
		mOnErrorListener = l;
	}
	public void setOnFrameUpdateListener(OnFrameUpdateListener l) {
		mOnFrameUpdateListener = l;
	}
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
		mOnSizeChangedListener = l;
	}
	
	public void enableAudio(boolean enable){
		isAudio = enable;
	}
	
	/**
	 * Creates the shared paint on first use. Turning filtering off resets the paint to defaults
	 * rather than only clearing the flag. The filter field keeps the choice so the size callback
	 * can reapply it.
	 */
	public void setFilterBitmap(boolean filter){
		if(mPaint==null){
			mPaint = new Paint();
		}
		this.filter=filter;
		if(filter){
			mPaint.setFilterBitmap(filter);
		}
		else {
			mPaint.reset();
		}
		
	}
	
	/**
	 * The matrix is rebuilt only while playing; otherwise the new mode applies at the next surface
	 * or video size change.
	 */
	public void setFullScreen(boolean isfull){
		this.isfull = isfull;
		if(mCurrentState==STATE_PLAYING)
			createMatrix();
	}
	
	
	/**
	 * The value is stored so openVideo can pass it to each new SDK, and is forwarded at once only
	 * if an SDK already exists.
	 */
	public void setCacheTime(int ms){
		mCacheTime = ms;
		if(mPEMSDK!=null)
		mPEMSDK.setCacheTime(mCacheTime);
	}
	public boolean isAudio(){
		return isAudio;
	}
	
	public boolean isFilterBitmap(){
		return filter;
	}
	
	public boolean isFullScreen(){
		return isfull;
	}

	public void setVideoInfo(PEMInfo path) {
		mPEMInfo = path;
		openVideo();
		requestLayout();
		invalidate();
	}


	/**
	 * A decoding failure goes to the internal error listener with code 0, which sets the error
	 * state.
	 */
	public void setVideoURI(String path) {
		try {
			PEMUrl pemurl = PEMUrl.Decode(path);
			setVideoInfo(pemurl.info);
		} catch (Exception e) {
			mErrorListener.onError(null, 0, e);
		}
	}

	/**
	 * Playback starts only from prepared or a later state. Earlier, this only records the target,
	 * and the prepared callback calls start again.
	 */
	public void start() {
		Log.i("devuser", "play start");
		if (isInPlaybackState()) {
			mCurrentState = STATE_PLAYING;
			mPEMSDK.play(mPEMInfo.devName, mPEMInfo.chaName,isAudio);
		}
		mTargetState = STATE_PLAYING;
	}

	/**
	 * Stopping returns to prepared rather than idle, so start can resume without a new login.
	 */
	public void stop() {
		if (mCurrentState == STATE_PLAYING) {
			mPEMSDK.stop();
			mCurrentState = STATE_PREPARED;
		}
		mTargetState = STATE_PREPARED;
	}
	
	public void sendPTZCommand(PTZCommand cmd,int endFlag){
		mPEMSDK.sendPTZCommand(cmd, endFlag);
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100, creating the file if needed. IO errors are only
	 * printed.
	 */
	final void _capture(Bitmap bitmap) {
		File file = new File(filepath);
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getNetSpeed(){
		return mPEMSDK.getNetSpeed();
	}
	
	public int getTotalBytes(){
		return mPEMSDK.getTotalBytes();
	}
	
	/**
	 * Nothing is captured here; this arms iscapture so the next frame callback saves that frame.
	 * The call is ignored unless playing.
	 */
	public void capture(String path) {
		if (mCurrentState == STATE_PLAYING){
		filepath = path;
		iscapture = true;
		}
	}
	
	public void startRecode(String path){
		mPEMSDK.recordStart(path);
	}
	
	public void stopRecode(){
		mPEMSDK.recordStop();
	}
	
	public void startPlayFile(String path,boolean loop){
		mPEMSDK.startPlayFile(path,loop);
	}
	
	public void stopPlayFile(){
		mPEMSDK.stopPlayFile();
	}

	// Scales the video to the surface (or keeps it 1:1) and centers it.
	final void createMatrix() {
		if (mMatrix == null) {
			mMatrix = new Matrix();
		} else {
			mMatrix.reset();
		}
		float ratio = 0;
		boolean full = isfull;
		// Video larger than the surface in either dimension is always scaled to fit, even with
		// full screen off.
		if(mSurfaceHeight<mVideoHeight||mSurfaceWidth<mVideoWidth){
			full = true;
		}
		if(full){
			// Uses the smaller fit ratio so the whole frame shows. For a 1920x1080 surface and
			// 640x480 video, 1920*480 > 640*1080, so the ratio is 1080/480 = 2.25, giving
			// 1440x1080 with dx 240 and dy 0.
			if (mSurfaceWidth * mVideoHeight > mVideoWidth * mSurfaceHeight)
				ratio = (float) mSurfaceHeight / (float) mVideoHeight;
		    else
			ratio = (float) mSurfaceWidth / (float) mVideoWidth;
			setFilterBitmap(true);
		}else
		{
			ratio=1;
			setFilterBitmap(false);
		}
		scale=ratio;
		float dx = (mSurfaceWidth - mVideoWidth * ratio) * 0.5f;
		float dy = (mSurfaceHeight - mVideoHeight * ratio) * 0.5f;
		mMatrix.postScale(ratio, ratio);
		mMatrix.postTranslate(dx, dy);
	}

	public PEMVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initVideoView();
	}

	/**
	 * Prepared, playing and completed count as playback states.
	 */
	private boolean isInPlaybackState() {
		return (mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
	}

	public PEMVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PEMVideoView(Context context) {
		this(context, null);
	}

	final void openVideo() {
		// Both stream info and a surface are needed, so the open happens on whichever of
		// setVideoInfo and surfaceCreated comes last.
		if (mPEMInfo == null || mSurfaceHolder == null) {
			return;
		}

		// Broadcasts a pause command to the platform music service.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		mContext.sendBroadcast(i);
		// we shouldn't clear the target state, because somebody might have
		// called start() previously
		release(false);
		// Any earlier SDK has just been released, so each open uses a fresh instance and login.
		mPEMSDK = new PEMSDK();
		mPEMSDK.setOnCompletionListener(mCompletionListener);
		mPEMSDK.setOnErrorListener(mErrorListener);
		mPEMSDK.setOnFrameUpdateListener(mFrameUpdateListener);
		mPEMSDK.setOnPreparedListener(mPreparedListener);
		mPEMSDK.setOnVideoSizeChangedListener(mSizeChangedListener);
		// The state is set before login, so start only records the target until the prepared
		// callback fires.
		mCurrentState = STATE_PREPARING;
		mPEMSDK.init();
		mPEMSDK.setCacheTime(mCacheTime);
		mPEMSDK.login(mPEMInfo.addr, mPEMInfo.port, mPEMInfo.userName,
				mPEMInfo.passWord);
	}

	/**
	 * Does nothing without an SDK. Only surfaceDestroyed passes true, so a reopen keeps a pending
	 * start request.
	 */
	final void release(boolean cleartargetstate) {
		if (mPEMSDK != null) {
			mPEMSDK.release();
			mPEMSDK = null;
			mCurrentState = STATE_IDLE;
			if (cleartargetstate) {
				mTargetState = STATE_IDLE;
			}
		}
	}

	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PLAYBACK_COMPLETED = 5;
	private PEMInfo mPEMInfo;
	OnCompletionListener mOnCompletionListener;
	OnPreparedListener mOnPreparedListener;
	OnFrameUpdateListener mOnFrameUpdateListener;
	OnErrorListener mOnErrorListener;
	OnVideoSizeChangedListener mOnSizeChangedListener;
	private int mCacheTime = 200;
	private boolean isfull = true;
	boolean filter = true;
	private boolean isAudio = false;
	private float scale;
	private String filepath;
	/**
	 * Set by capture and cleared by the frame callback.
	 */
	volatile boolean iscapture = false;
	private OnFrameUpdateListener mFrameUpdateListener = new OnFrameUpdateListener() {
		@Override
		public void onFrameUpdate(PEMSDK mp, byte[] data) {
			// 转码数据回调
			if (mOnFrameUpdateListener != null) {
				mOnFrameUpdateListener.onFrameUpdate(mp, data);
			}
			// 显示渲染
			if (mSurfaceHolder == null) {
				return;
			}
			if (data == null) {
				return;
			}
			// mBitmap is read once, so this frame uses a single bitmap even if the size callback
			// replaces the field. Frames that arrive before the first size callback are dropped.
			Bitmap b = mBitmap;
			if (b == null) {
				return;
			}
			
			ByteBuffer buffer = ByteBuffer.wrap(data, 0, data.length);
			// The data must fill the bitmap in its RGB_565 layout, at two bytes per pixel; for
			// example, 640x480 needs 614400 bytes.
			b.copyPixelsFromBuffer(buffer);
			// The snapshot is taken after the copy, so it holds this frame.
			if (iscapture) {
				Bitmap captured = Bitmap.createBitmap(b, 0, 0, mVideoWidth, mVideoHeight,
						new Matrix(), true);

				_capture(captured);
				iscapture = false;
			}
			// When the surface is unavailable, lockCanvas returns null and the frame is skipped.
			Canvas c = mSurfaceHolder.lockCanvas();
			if (c == null) {
				return;
			}
			// Clearing to black keeps the margins around a centered frame free of earlier content.
			c.drawRGB(0, 0, 0);
			c.drawBitmap(b, mMatrix,mPaint);
			mSurfaceHolder.unlockCanvasAndPost(c);
		}
	};

	private OnCompletionListener mCompletionListener = new OnCompletionListener() {
		@Override
		public void onCompletion(PEMSDK mp) {
			// The SDK is stopped but kept. Completed still counts as a playback state, so start
			// can play again.
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			if (mPEMSDK != null) {
				mPEMSDK.stop();
			}
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(mp);
			}
		}
	};

	private OnErrorListener mErrorListener = new OnErrorListener() {
		@Override
		public void onError(PEMSDK mp, int what, Exception e) {
			mCurrentState = STATE_ERROR;
			if (mOnErrorListener != null) {
				mOnErrorListener.onError(mp, what, e);
			} else {
				// With no user listener, a dialog that cannot be cancelled is shown. Its button
				// reports completion to the user's completion listener.
				new AlertDialog.Builder(mContext)
						.setTitle("无法播放视频")
						.setMessage("\ufffd\ufffd\ufffd\ufffd" + what)
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										if (mOnCompletionListener != null) {
											mOnCompletionListener
													.onCompletion(mPEMSDK);
										}
									}
								}).setCancelable(false).show();
			}
		}
	};
	private OnPreparedListener mPreparedListener = new OnPreparedListener() {
		@Override
		public void onPrepared(PEMSDK mp) {
			mCurrentState = STATE_PREPARED;
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mp);
			}
			// Honors a start that was requested while preparing.
			if (mTargetState == STATE_PLAYING) {
				start();
			}
		}
	};
	
	private OnVideoSizeChangedListener mSizeChangedListener = new OnVideoSizeChangedListener() {
		@Override
		public void onRectUpdate(PEMSDK mp,int width,int height) {
			if (mOnSizeChangedListener != null) {
				mOnSizeChangedListener.onRectUpdate(mp,width,height);
			}
			// Sizes of zero or less and repeats of the current size are ignored, so the bitmap is
			// reallocated only on a real change.
			if (width > 0 && height > 0) {
				if (mVideoWidth != width || mVideoHeight != height) {
					mVideoWidth = width;
					mVideoHeight = height;
					mBitmap = Bitmap
							.createBitmap(width, height, Config.RGB_565);
					createMatrix();
					// Reapplies the user's filter choice, because createMatrix forces filtering on
					// or off.
					setFilterBitmap(filter);
				}
			}
						
		}
	};

	public boolean isPlaying() {
		// Also true when playback is only requested, for example while still preparing.
		return (mCurrentState == STATE_PLAYING || mTargetState == STATE_PLAYING);
	}
	SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			mSurfaceWidth = w;
			mSurfaceHeight = h;
			createMatrix();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			Rect r = holder.getSurfaceFrame();
			mSurfaceWidth = r.width();
			mSurfaceHeight = r.height();
			openVideo();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Clearing the target state means a later surface stays idle until start is called
			// again.
			release(true);
			mSurfaceHolder = null;
		}
	};
}
