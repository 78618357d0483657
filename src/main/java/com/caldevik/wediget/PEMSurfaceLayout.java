/*
 * Paints raw RGB_565 video frames onto a SurfaceView that fills the layout, scaled to fit and
 * centred on black. setVideoSize allocates the frame bitmap and the surface callback records the
 * surface size; both rebuild the shared matrix that drawFrame paints through. All of them lock the
 * same instance, and frames are dropped until a surface exists and a positive video size has been
 * set.
 */
package com.caldevik.wediget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

/** 视频画布: 把PEMSDK回调的RGB565帧按比例居中画到SurfaceView上 (同PEMVideoView). */
public class PEMSurfaceLayout extends FrameLayout {
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	int surfaceWidth;
	int surfaceHeight;
	int videoWidth;
	int videoHeight;
	Bitmap bitmap;
	Matrix matrix;
	Paint paint;

	public PEMSurfaceLayout(Context context) {
		this(context, null);
	}

	public PEMSurfaceLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PEMSurfaceLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setFilterBitmap(true);
		surfaceView = new SurfaceView(context);
		addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// shCallback is already set here, since field initialisers run before the constructor
		// body.
		surfaceView.getHolder().addCallback(shCallback);
		surfaceView.getHolder().setKeepScreenOn(true);
	}

	public void setCallback(SurfaceHolder.Callback callback) {
		surfaceView.getHolder().addCallback(callback);
	}

	public void setOnClick(OnClickListener listener) {
		setOnClickListener(listener);
	}

	public synchronized void setVideoSize(int width, int height) {
		if (width > 0 && height > 0) {
			// A new bitmap is made only when the size changes; zero or negative sizes are ignored.
			if (videoWidth != width || videoHeight != height || bitmap == null) {
				videoWidth = width;
				videoHeight = height;
				bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
				createMatrix();
			}
		}
	}

	public synchronized void drawFrame(byte[] data) {
		if (surfaceHolder == null) {
			return;
		}
		if (data == null) {
			return;
		}
		Bitmap b = bitmap;
		if (b == null) {
			return;
		}
		ByteBuffer buffer = ByteBuffer.wrap(data, 0, data.length);
		// data must hold at least width × height × 2 bytes, or copyPixelsFromBuffer throws.
		b.copyPixelsFromBuffer(buffer);
		Canvas c = surfaceHolder.lockCanvas();
		// lockCanvas gives null when the surface is not ready, and the frame is then skipped.
		if (c == null) {
			return;
		}
		c.drawRGB(0, 0, 0);
		c.drawBitmap(b, matrix, paint);
		surfaceHolder.unlockCanvasAndPost(c);
	}

	final void createMatrix() {
		if (matrix == null) {
			matrix = new Matrix();
		} else {
			matrix.reset();
		}
		if (videoWidth == 0 || videoHeight == 0) {
			return;
		}
		float ratio;
		// A wider surface is fitted by height: a 1920×1080 surface and 640×480 video give ratio
		// 2.25, a scaled width of 1440 and dx 240.
		if (surfaceWidth * videoHeight > videoWidth * surfaceHeight)
			ratio = (float) surfaceHeight / (float) videoHeight;
		else
			ratio = (float) surfaceWidth / (float) videoWidth;
		float dx = (surfaceWidth - videoWidth * ratio) * 0.5f;
		float dy = (surfaceHeight - videoHeight * ratio) * 0.5f;
		// Translating after scaling keeps dx and dy in surface pixels.
		matrix.postScale(ratio, ratio);
		matrix.postTranslate(dx, dy);
	}

	SurfaceHolder.Callback shCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			synchronized (PEMSurfaceLayout.this) {
				surfaceHolder = holder;
				Rect r = holder.getSurfaceFrame();
				surfaceWidth = r.width();
				surfaceHeight = r.height();
				createMatrix();
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			synchronized (PEMSurfaceLayout.this) {
				surfaceWidth = w;
				surfaceHeight = h;
				createMatrix();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			synchronized (PEMSurfaceLayout.this) {
				surfaceHolder = null;
			}
		}
	};
}
