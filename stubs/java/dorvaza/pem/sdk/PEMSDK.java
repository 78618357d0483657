// Stand-in for the PEM video-platform SDK's PEMSDK (a native JNI client of a surveillance media server).
// A plain stand-in that lets the app's player run: login only checks that a TCP connection to host:port
// can be opened; play then streams synthetic RGB565 frames (320x240, one every 200 ms) from a worker
// thread until stop(), logout() or release(). No video protocol is spoken.
package dorvaza.pem.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PEMSDK {

	public interface OnFrameUpdateListener {
		void onFrameUpdate(PEMSDK sdk, byte[] data);
	}

	public interface OnVideoSizeChangedListener {
		void onRectUpdate(PEMSDK sdk, int width, int height);
	}

	public interface OnPreparedListener {
		void onPrepared(PEMSDK sdk);
	}

	public interface OnCompletionListener {
		void onCompletion(PEMSDK sdk);
	}

	public interface OnErrorListener {
		void onError(PEMSDK sdk, int code, Exception e);
	}

	public enum PTZCommand {
		UP, DOWN, LEFT, RIGHT, ZOOM_IN, ZOOM_OUT, STOP
	}

	/** Error codes, as com.caldevik.error.ErrorMessages names them. */
	private static final int OK = 0;
	private static final int ERR_GENERAL = -1;
	private static final int ERR_CONNECT = -601;
	private static final int ERR_OPEN_MP4 = -612;
	private static final int ERR_NOT_LOGGED_IN = -1009;
	private static final int ERR_NOT_IMPLEMENTED = -1012;

	private static final int CONNECT_TIMEOUT_MS = 2000;
	private static final int WIDTH = 320;
	private static final int HEIGHT = 240;
	private static final int FRAME_BYTES = WIDTH * HEIGHT * 2;
	private static final int FRAME_INTERVAL_MS = 200;

	private OnFrameUpdateListener frameUpdateListener;
	private OnVideoSizeChangedListener videoSizeChangedListener;
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;

	private volatile int lastError = OK;
	private volatile boolean initialized;
	private volatile boolean loggedIn;
	private volatile Thread worker;
	private volatile long totalBytes;
	private int cacheTime = 200;

	public void setOnFrameUpdateListener(OnFrameUpdateListener listener) {
		frameUpdateListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		videoSizeChangedListener = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	/** Initialises the client; works again after release(). */
	public synchronized int init() {
		initialized = true;
		lastError = OK;
		return OK;
	}

	/** Jitter-buffer length in ms; the synthetic stream has no jitter, so it is only kept. */
	public synchronized void setCacheTime(int ms) {
		cacheTime = ms;
	}

	/** Synchronous: tries a TCP connection to the media server, then fires onPrepared on success. */
	public int login(String host, short port, String user, String pwd) {
		synchronized (this) {
			if (!initialized) {
				return lastError = ERR_GENERAL;
			}
			stopWorker();
			loggedIn = false;
		}
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port & 0xFFFF), CONNECT_TIMEOUT_MS);
		} catch (Exception e) { // IOException, or IllegalArgumentException for a null host
			return lastError = ERR_CONNECT;
		} finally {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
		synchronized (this) {
			if (!initialized) { // released while connecting
				return lastError = ERR_GENERAL;
			}
			loggedIn = true;
			lastError = OK;
		}
		OnPreparedListener listener = preparedListener;
		if (listener != null) {
			listener.onPrepared(this);
		}
		return OK;
	}

	public synchronized void logout() {
		stopWorker();
		loggedIn = false;
	}

	/** Starts the live stream of the channel: onRectUpdate, then a frame every 200 ms. */
	public synchronized int play(String devName, String chaName, boolean audio) {
		if (!loggedIn) {
			return lastError = ERR_NOT_LOGGED_IN;
		}
		stopWorker();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				stream();
			}
		}, "PEMSDK-stream");
		worker = thread;
		thread.start();
		return lastError = OK;
	}

	/** Stops the stream but stays logged in. */
	public synchronized void stop() {
		stopWorker();
	}

	/** Stops, logs out and frees the client; init() may be called again afterwards. */
	public synchronized void release() {
		stopWorker();
		loggedIn = false;
		initialized = false;
	}

	public int getLastError() {
		return lastError;
	}

	/** Bytes per second of the stream being received, 0 when none is. */
	public int getNetSpeed() {
		return worker != null ? FRAME_BYTES * 1000 / FRAME_INTERVAL_MS : 0;
	}

	public int getTotalBytes() {
		return (int) Math.min(totalBytes, Integer.MAX_VALUE);
	}

	public synchronized int sendPTZCommand(PTZCommand command, int speedOrEndFlag) {
		return lastError = worker != null ? OK : ERR_NOT_IMPLEMENTED;
	}

	/** Records the stream to a file: the stand-in only creates an empty file. */
	public synchronized int recordStart(String path) {
		if (worker == null) {
			return lastError = ERR_NOT_IMPLEMENTED;
		}
		try {
			new FileOutputStream(new File(path)).close();
		} catch (Exception e) {
			return lastError = ERR_OPEN_MP4;
		}
		return lastError = OK;
	}

	public synchronized int recordStop() {
		return lastError = OK;
	}

	public synchronized int startPlayFile(String path, boolean loop) {
		return lastError = ERR_NOT_IMPLEMENTED;
	}

	public synchronized int stopPlayFile() {
		return lastError = ERR_NOT_IMPLEMENTED;
	}

	private void stopWorker() {
		Thread thread = worker;
		worker = null;
		if (thread != null) {
			thread.interrupt();
		}
	}

	private boolean isCurrentWorker() {
		return worker == Thread.currentThread();
	}

	private void stream() {
		OnVideoSizeChangedListener sizeListener = videoSizeChangedListener;
		if (sizeListener != null && isCurrentWorker()) {
			sizeListener.onRectUpdate(this, WIDTH, HEIGHT);
		}
		int frameNo = 0;
		while (isCurrentWorker()) {
			byte[] frame = makeFrame(frameNo++);
			totalBytes += frame.length;
			OnFrameUpdateListener listener = frameUpdateListener;
			if (listener != null && isCurrentWorker()) {
				listener.onFrameUpdate(this, frame);
			}
			try {
				Thread.sleep(FRAME_INTERVAL_MS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Eight vertical colour bars scrolling one step per frame; RGB565, little-endian, stride WIDTH*2. */
	private static byte[] makeFrame(int frameNo) {
		final int[] bars = { 0xFFFF, 0xFFE0, 0x07FF, 0x07E0, 0xF81F, 0xF800, 0x001F, 0x0000 };
		byte[] data = new byte[FRAME_BYTES];
		int barWidth = WIDTH / bars.length;
		int shift = (frameNo * 8) % WIDTH;
		for (int x = 0; x < WIDTH; x++) {
			int color = bars[((x + shift) % WIDTH) / barWidth];
			for (int y = 0; y < HEIGHT; y++) {
				int i = (y * WIDTH + x) * 2;
				data[i] = (byte) (color & 0xFF);
				data[i + 1] = (byte) (color >> 8);
			}
		}
		return data;
	}
}
