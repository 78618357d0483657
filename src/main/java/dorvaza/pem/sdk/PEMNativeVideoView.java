/*
 * An OpenGL view that logs in to a stream server through PEMSDK, receives 16-bit RGB565 frames and
 * draws them as a texture. setVideoInfo or setVideoURI opens a new PEMSDK session, and its
 * callbacks move mCurrentState through preparing, prepared, playing, completed or error.
 * mTargetState remembers whether playback was requested, so a start() issued before login finishes
 * takes effect in onPrepared. Each frame is copied into Texture2D, which pads rows to power-of-two
 * sizes, and requestRender makes MyRenderer draw it scaled and centred on the surface.
 */
package dorvaza.pem.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PEMNativeVideoView extends GLSurfaceView {
	/**
	 * Set the listener used to inform clients when the video frame of this
	 * PEMVideoView is updated.
	 * 
	 * @param listener
	 *            The listener to inform when updating
	 */
	public void setOnFrameUpdateListener(
			PEMSDK.OnFrameUpdateListener listener) {
		mOnFrameUpdateListener = listener;
	}

	/**
	 * Set the listener used to inform clients when the video size of this
	 * PEMVideoView changed.
	 * 
	 * @param listener
	 *            The listener to inform when change
	 */
	public void setOnVideoSizeChangedListener(
			PEMSDK.OnVideoSizeChangedListener listener) {
		mOnSizeChangedListener = listener;
	}

	/**
	 * Set the listener used to inform clients when the video is prepared.
	 * 
	 * @param listener
	 *            The listener to inform when prepared
	 */
	public void setOnPreparedListener(PEMSDK.OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	/**
	 * Set the listener used to inform clients when the video reach the end.
	 * 
	 * @param listener
	 *            The listener to inform when completion
	 */
	public void setOnCompletionListener(PEMSDK.OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}

	/**
	 * Set the listener used to inform clients when an error happens when the
	 * video is playing.
	 * 
	 * @param listener
	 *            The listener to inform when error
	 */
	public void setOnErrorListener(PEMSDK.OnErrorListener listener) {
		mOnErrorListener = listener;
	}

	/**
	 * Only stored; start passes it to play, so a change applies from the next start.
	 */
	public void enableAudio(boolean isEnable) {
		isAudio = isEnable;
	}

	public boolean isAudio() {
		return isAudio;
	}

	/**
	 * isInPlaybackState treats PREPARED, PLAYING and PLAYBACK_COMPLETED as the states in which
	 * play may be issued.
	 */
	private final static int STATE_ERROR = -1;
	private final static int STATE_IDLE = 0;
	private final static int STATE_PREPARING = 1;
	private final static int STATE_PREPARED = 2;
	private final static int STATE_PLAYING = 3;
	private final static int STATE_PLAYBACK_COMPLETED = 5;

	/**
	 * mCurrentState is what the session has reached; mTargetState is what the caller asked for,
	 * kept across reopening and pausing so playback resumes once the session is prepared.
	 */
	int mCurrentState;
	int mTargetState;
	int mVideoWidth;
	int mVideoHeight;
	Context mContext;
	/**
	 * Passed to each new session in openVideo and to the live one through setCacheTime.
	 */
	private int mCacheTime = 200;
	private PEMInfo mPEMInfo;
	private boolean isAudio = false;
	PEMSDK mPEMSDK;

	public PEMNativeVideoView(Context context) {
		this(context, null);
	}

	public PEMNativeVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initVideoView();
		// Renders only when requestRender is called, which the frame listener does after each
		// frame with data.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	private void initVideoView() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		// The renderer is set once here, and Texture2D is created right after; MyRenderer checks
		// it for null before use.
		setRenderer(new MyRenderer());
		mTexture2d = new Texture2D();
		mCurrentState = STATE_IDLE;
		mTargetState = STATE_IDLE;
	}

	private boolean isInPlaybackState() {
		return (mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
	}

	private void openVideo() {
		if (mPEMInfo == null) {
			return;
		}
		// Asks the system music player to pause so its sound does not mix with the stream.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		mContext.sendBroadcast(i);
		// release(false) drops the old session but keeps mTargetState, so a start requested
		// earlier still happens when the new session prepares.
		release(false);
		mPEMSDK = new PEMSDK();// 新的拉流
		mPEMSDK.setOnCompletionListener(mCompletionListener);
		mPEMSDK.setOnErrorListener(mErrorListener);
		mPEMSDK.setOnFrameUpdateListener(mFrameUpdateListener);
		mPEMSDK.setOnPreparedListener(mPreparedListener);
		mPEMSDK.setOnVideoSizeChangedListener(mSizeChangedListener);
		// From here until onPrepared sets PREPARED, start only records the target and does not
		// call play.
		mCurrentState = STATE_PREPARING;
		mPEMSDK.init();
		mPEMSDK.setCacheTime(mCacheTime);
		mPEMSDK.login(mPEMInfo.addr, mPEMInfo.port, mPEMInfo.userName,
				mPEMInfo.passWord);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Passing true also clears the target, so a detached view will not restart playback.
		release(true);
		super.onDetachedFromWindow();
	}

	private void release(boolean isneedclear) {
		// 清理
		if (mPEMSDK != null) {
			mPEMSDK.release();
			mPEMSDK = null;
			mCurrentState = STATE_IDLE;
			if (isneedclear)
				mTargetState = STATE_IDLE;
		}
	}

	
	private String filepath;
	/**
	 * Volatile so a flag set by capture on one thread is seen by the frame callback if it runs on
	 * another.
	 */
	volatile boolean iscapture=false;
	/**
	 * Ignored unless playing; otherwise the next frame with data is written as a JPEG to path.
	 */
	public void capture(String path) {
		if (mCurrentState == STATE_PLAYING) {
			filepath=path;
			iscapture=true;
		}
	}
	/**
	 * Creates the file if needed and writes it at JPEG quality 100; IO errors are only printed,
	 * not reported to any listener.
	 */
	final void _capture(Bitmap bitmap){
		File file = new File(filepath);
		try {
			file.createNewFile();
			FileOutputStream fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.close();
		} catch (IOException e) {
			
			e.printStackTrace();
		}

	}
	/**
	 * Also true when playback was only requested, e.g. between start and onPrepared.
	 */
	public boolean isPlaying() {
		return (mCurrentState == STATE_PLAYING)
				|| (mTargetState == STATE_PLAYING);
	}

	@Override
	public void onPause() {
		// Read before stop, which overwrites the target with PREPARED; restored afterwards so
		// onResume restarts playback.
		boolean wasPlaying = mTargetState == STATE_PLAYING;
		super.onPause();
		stop();
		if (wasPlaying)
			mTargetState = STATE_PLAYING;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mTargetState == STATE_PLAYING) {
			start();
		}
	}

	public void setCacheTime(int time) {
		mCacheTime = time;
		if (mPEMSDK != null) {
			mPEMSDK.setCacheTime(time);
		}
	}

	public void setScaleType(int type) {
		mTexture2d.setScaleType(type);
	}

	/**
	 * Each call opens a fresh session, replacing any current one.
	 */
	public void setVideoInfo(PEMInfo pemInfo) {
		this.mPEMInfo = pemInfo;
		openVideo();
		requestLayout();
		invalidate();
	}

	public void setVideoURI(String url) {
		try {
			setVideoInfo(PEMUrl.Decode(url).info);
		} catch (Exception e) {
			// A URL that fails to decode goes through the internal error listener, so it sets the
			// error state and shows the same dialog as a stream error.
			mErrorListener.onError(null, 0, e);
		}
	}

	/**
	 * Plays only from a playback state; otherwise it just records the target, which onPrepared
	 * acts on.
	 */
	public void start() {
		if (isInPlaybackState()) {
			mCurrentState = STATE_PLAYING;
			mPEMSDK.play(mPEMInfo.devName, mPEMInfo.chaName, isAudio);
		}
		mTargetState = STATE_PLAYING;
	}

	public void stop() {
		if (mCurrentState == STATE_PLAYING) {
			mPEMSDK.stop();
			mCurrentState = STATE_PREPARED;
		}
		// The target becomes PREPARED even when not playing, which cancels a pending start.
		mTargetState = STATE_PREPARED;
	}

	public void switchScaleType() {
		mTexture2d.switchScaleType();
	}

	PEMSDK.OnFrameUpdateListener mOnFrameUpdateListener;
	PEMSDK.OnVideoSizeChangedListener mOnSizeChangedListener;
	PEMSDK.OnPreparedListener mOnPreparedListener;
	PEMSDK.OnCompletionListener mOnCompletionListener;
	PEMSDK.OnErrorListener mOnErrorListener;
	private PEMSDK.OnFrameUpdateListener mFrameUpdateListener = new PEMSDK.OnFrameUpdateListener() {

		@Override
		public void onFrameUpdate(PEMSDK pemsdk, byte[] data) {
			if (mOnFrameUpdateListener != null) {
				mOnFrameUpdateListener.onFrameUpdate(pemsdk, data);
			}
			// Null data skips upload, capture and rendering; the client listener still gets the
			// call.
			if (data != null) {
				mTexture2d.setPixels(data);
				if(iscapture){
					// RGB_565 uses two bytes per pixel like the frame data, so the bytes copy
					// straight in; the size comes from the last onRectUpdate.
					Bitmap bitmap=Bitmap.createBitmap(mVideoWidth,mVideoHeight,Bitmap.Config.RGB_565);
					bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data,0, data.length));
					_capture(bitmap);
					// Cleared after one frame, so each capture call writes one file.
					iscapture=false;
				}
				requestRender();
			}
		}
	}

	;

	private PEMSDK.OnCompletionListener mCompletionListener = new PEMSDK.OnCompletionListener() {

		@Override
		public void onCompletion(PEMSDK pemsdk) {
			// Completion stops the session but keeps it; PLAYBACK_COMPLETED counts as a playback
			// state, so start can play again.
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			if (mPEMSDK != null) {
				mPEMSDK.stop();
			}
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(pemsdk);
			}
		}
	};
	private PEMSDK.OnErrorListener mErrorListener = new PEMSDK.OnErrorListener() {

		@Override
		public void onError(PEMSDK pemsdk, int resultCode, Exception e) {
			// The dialog cannot be cancelled; its button reports completion to the client with
			// whichever session is current at the click.
			mCurrentState = STATE_ERROR;
			if (mOnErrorListener != null) {
				mOnErrorListener.onError(pemsdk, resultCode, e);
			}
			new AlertDialog.Builder(mContext)
					.setTitle("无法播放视频")
					.setMessage("\ufffd\ufffd\ufffd\ufffd" + resultCode)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									if (mOnCompletionListener != null) {
										mOnCompletionListener
												.onCompletion(mPEMSDK);
									}
								}
							}).setCancelable(false).show();
		}
	};
	private PEMSDK.OnPreparedListener mPreparedListener = new PEMSDK.OnPreparedListener() {
		public void onPrepared(PEMSDK mp) {
			mCurrentState = STATE_PREPARED;
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mp);
			}
			// Carries out a start requested while the session was still preparing.
			if (mTargetState == STATE_PLAYING) {
				start();
			}
		}
	};
	private PEMSDK.OnVideoSizeChangedListener mSizeChangedListener = new PEMSDK.OnVideoSizeChangedListener() {
		public void onRectUpdate(PEMSDK mp, int width, int height) {
			if (mOnSizeChangedListener != null) {
				mOnSizeChangedListener.onRectUpdate(mp, width, height);
			}
			// The texture buffer is reallocated only on a real, positive size change; zero or
			// repeated sizes keep the existing buffer.
			if (width > 0 && height > 0 && (mVideoWidth != width || mVideoHeight != height)) {
				mVideoWidth = width;
				mVideoHeight = height;
				mTexture2d.setTextureSize(width, height);
			}
		}
	};
	Texture2D mTexture2d;

	/**
	 * Holds the latest frame in a direct buffer padded to power-of-two dimensions and derives the
	 * scale, vertex and texture coordinates used to draw it. Scale types are Origin (actual size),
	 * FullScreen and Scaling.
	 */
	public class Texture2D {
		public static final int Origin = 0;
		public static final int FullScreen = 1;
		public static final int Scaling = 2;
		private float maxU = 1.0f;
		private float maxV = 1.0f;
		private int textureId = 0;
		private int scaleType = Origin;
		private ByteBuffer drawBuffer;
		private Buffer verticleBuffer;
		private Buffer coordBuffer;
		private int mWidth;
		private int mHeight;
		private int mPow2Width;
		private int mPow2Height;
		private int mStep;
		private int mPow2Step;
		private boolean candraw = false;
		int srcpos;
		int despos;
		int surfaceWidth;
		int surfaceHeight;
		private int offsetX = 0;
		private int offsetY = 0;
		float mScaleX = 1.0f;
		float mScaleY = 1.0f;

		/** 产生坐标缓存 **/
		private void createCoord() {
			// For 640x480 video in a 1024x512 texture, maxU is 0.625 and maxV 0.9375, so only the
			// filled area is sampled.
			maxU = (float) mWidth / mPow2Width;
			maxV = (float) mHeight / mPow2Height;
			float[] coords = new float[] { 0.0f, 0.0f, maxU, 0.0f, 0.0f, maxV,
					maxU, maxV };
			coordBuffer = bufferUtil(coords);
		}

		private void createScale() {
			float s;
			switch (scaleType) {
			case FullScreen:
				// FullScreen stretches each axis on its own, so the aspect ratio is not kept.
				mScaleX = (float) surfaceWidth / mWidth;
				mScaleY = (float) surfaceHeight / mHeight;
				break;
			case Scaling:
				// Scaling takes the smaller ratio so the whole frame fits: surface 1080x1920 and
				// video 640x480 give 518400 < 1228800, so s = 1080/640 = 1.6875.
				if (surfaceWidth * mHeight > surfaceHeight * mWidth) {
					s = (float) surfaceHeight / mHeight;
				} else {
					s = (float) surfaceWidth / mWidth;
				}
				mScaleX = mScaleY = s;
				break;
			default:
				mScaleX = mScaleY = 1.0f;
			}
		}

		/** 产生顶点缓存 **/
		private void createVerticle() {
			// Offsets are in unscaled units because draw applies glScalef to the vertices; in the
			// example above, 1920/1.6875 ≈ 1137.8 and (1137.8-480)/2 gives 328, so the frame is
			// centred vertically with offsetX 0.
			offsetX = (int) ((surfaceWidth / mScaleX - mWidth) / 2.0f);
			offsetY = (int) ((surfaceHeight / mScaleY - mHeight) / 2.0f);
			float[] vertices = new float[] { offsetX, offsetY, mWidth
					+ offsetX, offsetY, offsetX, mHeight + offsetY,
					mWidth + offsetX, mHeight + offsetY };
			verticleBuffer = bufferUtil(vertices);
		}

		/**
		 * 生成Buffer工具方法
		 * 
		 * @param arr
		 * @return
		 */
		public Buffer bufferUtil(float[] arr) {
			// Four bytes per float in native order, since GL reads direct buffers that way;
			// position 0 makes GL read from the start.
			ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
			bb.order(ByteOrder.nativeOrder());
			FloatBuffer fb = bb.asFloatBuffer();
			fb.put(arr);
			fb.position(0);
			return fb;
		}

		public synchronized void draw(GL10 gl, float x, float y) {
			// Nothing is drawn until setTextureSize has allocated the buffer.
			if (drawBuffer == null) {
				return;
			}
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

			// The texture name is generated once, on the first draw on the GL thread, and reused
			// for every frame.
			if (textureId == 0) { // 第一次
				Log.v("", "bindPixels");
				int[] texturesIds = new int[1];
				// There are things we should init once before drawing an image.
				gl.glGenTextures(1, texturesIds, 0);
				textureId = texturesIds[0];
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			// 过滤
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);
			long d1;
			long d2;
			long d3;
			// Locking the buffer stops setPixels from rewriting it during the upload.
			synchronized (drawBuffer) {
				long t1=System.currentTimeMillis();;
				// onDrawFrame resets the matrix to identity first, so this scale does not build up
				// across frames.
				gl.glScalef(mScaleX, mScaleY, 1);
				// The whole power-of-two buffer is uploaded each frame as 5-6-5 pixels; the
				// padding beyond maxU and maxV is never shown.
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, mPow2Width,
						mPow2Height, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, drawBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coordBuffer);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, verticleBuffer);
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
				d1=System.currentTimeMillis();
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				d2=System.currentTimeMillis();
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glDisable(GL10.GL_TEXTURE_2D);
				// Cleared so onDrawFrame draws again only after setPixels delivers a new frame.
				candraw=false;
				d3=System.currentTimeMillis();
				Log.v("gl", "draw:"+(d1-t1)+","+(d2-d1)+","+(d3-d2)+",total="+(d3-t1));
			}
		}

		public boolean isCanDraw() {
			return candraw;
		}

		/**
		 * Rounds up to a power of two through log base 2: 640 gives log 9, 512 < 640, so 1024; 480
		 * gives 512.
		 */
		public int pow2(int value) {
			int log = (int) (Math.log(value) / Math.log(2));
			int num = 1 << log;
			return num >= value ? num : (1 << (log + 1));
		}

		/**
		 * Copies row by row from packed source rows of mStep bytes into padded rows of mPow2Step
		 * bytes; for width 640, each 1280-byte row lands at a multiple of 2048. Does nothing
		 * before setTextureSize, and data must hold at least mHeight * mStep bytes.
		 */
		public synchronized void setPixels(byte[] data) {
			if (drawBuffer != null) {
				synchronized (drawBuffer) {
					srcpos = 0;
					despos = 0;
					drawBuffer.rewind();
					for (int i = 0; i < mHeight; i++) {
						despos = i * mPow2Step;
						srcpos = i * mStep;
						drawBuffer.position(despos);
						drawBuffer.put(data, srcpos, mStep);
					}
					drawBuffer.rewind();
					candraw = true;
				}
			}

		}

		public void setScaleType(int scaleType) {
			this.scaleType = scaleType;
			createScale();
			createVerticle();
		}

		public void setSurfaceSize(int width, int height) {
			surfaceWidth = width;
			surfaceHeight = height;
			createScale();
			createVerticle();
		}

		public synchronized void setTextureSize(int width, int height) {
			mWidth = width;
			mHeight = height;
			// Two bytes per RGB565 pixel.
			mStep = mWidth * 2;
			mPow2Width = pow2(mWidth);
			mPow2Height = pow2(mHeight);
			mPow2Step = mPow2Width * 2;
			drawBuffer = ByteBuffer.allocateDirect(mPow2Width * mPow2Height * 2);
			drawBuffer.order(ByteOrder.nativeOrder());
			createScale();
			createVerticle();
			createCoord();
		}

		public void switchScaleType() {
			// Cycles Origin, FullScreen, Scaling, then back to Origin.
			scaleType = (scaleType + 1) % 3;
			createScale();
			createVerticle();
		}

	}

	class MyRenderer implements GLSurfaceView.Renderer {

		/**
		 * 主要绘画方法
		 */
		public void onDrawFrame(GL10 gl) {
			// With no new frame the surface is left as it is, not cleared.
			if (mTexture2d != null && mTexture2d.isCanDraw()) {
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
				gl.glLoadIdentity();
				mTexture2d.draw(gl, 0, 0);
			}
		}

		/**
		 * 当surface尺寸发生变化时调用
		 */
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// 正交投影，原点在左上角
			GLU.gluOrtho2D(gl, 0, width, height, 0);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			if (mTexture2d != null) {
				// Recomputes scale and centring offsets for the new surface size.
				mTexture2d.setSurfaceSize(width, height);
			}
		}

		/**
		 * 当surface被创建时调用
		 */
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
					GL10.GL_FASTEST);
			gl.glClearColor(0, 0, 0, 1);
			gl.glShadeModel(GL10.GL_SMOOTH);// GL_SMOOTH:平滑着色GL_FLAT:恒定着色
			gl.glClearDepthf(1.0f);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glDepthFunc(GL10.GL_LEQUAL);// "LEQUAL" means pixel pass
											// depth test when incoming depth
											// values are less than or equal
											// to stored value
		}
	}
}
