package Miner.GoodTeamStudio;

import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameView;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The device's part that Robolectric does not do by itself: permissions, a device id, media that can be
 * played, a 480x320 canvas behind the game's surface, surfaceCreated, the clock, touches and keys.
 * Used by the start class and by the tests; the game itself runs unchanged on its own loop thread.
 */
public class Host {
	public Bitmap frame;
	public final ACT_Miner act;

	public Host() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		if (System.getProperty("miner.server") == null)
			System.setProperty("miner.server", "127.0.0.1:8080/webgame/"); // never the studio's own host
		GameView.mGameLoop = null;
		act = Robolectric.buildActivity(ACT_Miner.class).setup().get();
		GameView view = (GameView) act.findViewById(R.id.GameView);
		view.sfh = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
				return new Canvas(frame);
			}
		};
		view.surfaceCreated(view.sfh);
	}

	public GameMain game() {
		return GameView.mGameLoop.mGameMain;
	}

	public int state() {
		return game().mCurGameStateInt;
	}

	public boolean running() {
		return GameView.mGameLoop.isAlive();
	}

	/** Moves the clock by ms and runs what the main looper has due by then. */
	public void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets the loop draw n frames (30 a second), each one in step with the clock. */
	public void frames(int n) {
		frames(n, 34);
	}

	/** Lets the loop draw n frames, moving the clock by ms for each. */
	public void frames(int n, long ms) {
		for (int i = 0; i < n && running(); i++) {
			long frame = game().mCurFrame;
			idle(ms);
			while (game().mCurFrame == frame && running())
				Thread.yield();
		}
		idle(0);
	}

	/**
	 * Runs frames a tenth of a second apart until the game is in the given state; a loader's own thread works
	 * in real time, so this waits up to 30 s of it. Returns whether the game got there.
	 */
	public boolean until(int state) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && running()) {
			if (state() == state && !game().IsGamePause())
				return true;
			frames(1, 100);
		}
		return false;
	}

	/** Presses, holds for three frames (the game sees the finger down) and releases. */
	public void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		act.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(3);
		act.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	public void back() {
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public void stop() throws InterruptedException {
		if (GameView.mGameLoop != null) {
			GameView.mGameLoop.SetRunable(false);
			GameView.mGameLoop.join();
			GameView.mGameLoop = null;
		}
	}

	public void savePng(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
