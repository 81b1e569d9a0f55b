package Miner.GameEngine.Windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	Activity act;
	GameMain gm;
	GameState state;
	Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
	StringBuilder log = new StringBuilder();
	long t = 1000;

	@Before
	public void setUp() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ScreenInfo.SetScreenDirect_P(480, 320, 480, 320);
		act = Robolectric.buildActivity(Activity.class).setup().get();
		gm = new GameMain(act, new Handler(Looper.getMainLooper()));
		state = new GameState(act, gm);
		gm.mCurGameState = state;
	}

	// the game loop's part of a frame: touches, update, draw
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			gm.UpDataControl();
			gm.UpDataGameState();
			gm.Render(canvas);
		}
	}

	void tap(float x, float y) {
		gm.mControlManager.SetTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		gm.mControlManager.SetTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		t += 100;
		frames(1);
	}

	static Drawable[] img(int w, int h) {
		return new Drawable[] { new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)) };
	}

	// opens the dialog through the state's window list, taps each point, and checks it closed itself
	void openTapClose(Windows win, String expected, float... xy) {
		state.OpenWindow(win, true);
		win.SetOpen();
		frames(6);
		assertTrue(state.CheckWindowWithTitleIsOpened(win.GetTitle()));
		for (int i = 0; i < xy.length; i += 2)
			tap(xy[i], xy[i + 1]);
		assertEquals(expected, log.toString());
		frames(6);
		assertFalse(state.CheckWindowWithTitleIsOpened(win.GetTitle()));
		log.setLength(0);
	}

	@Test
	public void dialogsWithButtonsCallTheirButtonAndClose() {
		openTapClose(new Win_Exit(state, "exit") {
			public void ProcNo() { log.append("no"); SetClose(); }
		}, "no", 290, 200);
		openTapClose(new Win_Exit(state, "exit") {
			public void ProcYes() { log.append("yes"); SetClose(); }
		}, "yes", 100, 100, 190, 200);
		openTapClose(new Win_Hint(state, "hint") {
			public void ProcYes() { log.append("got"); SetClose(); }
		}, "got", 240, 210);
		openTapClose(new Win_Community(state, "community", new Bitmap[] { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) }) {
			public void ProcTouch() { log.append("ok"); SetClose(); }
		}, "ok", 240, 260);
		openTapClose(new Win_Menu(state, "menu", 3, 120, 30, 10, new String[] { "A", "B", "C" }) {
			public void SelectMenuItem(int id) { log.append(id); if (id == 2) SetClose(); }
		}, "-1102", 20, 20, 240, 160, 240, 120, 240, 200);
		Win_Option option = new Win_Option(state, "option") {
			public void ProcMusicSwitch() { log.append("music "); }
			public void ProcSoundSwitch() { log.append("sound "); }
			public void ProcVibrateSwitch() { log.append("vibrate "); }
			public void ProcSave() { log.append("save"); SetClose(); }
		};
		openTapClose(option, "music sound vibrate save", 240, 100, 240, 160, 240, 220, 240, 280);
	}

	@Test
	public void multiModeBringsTheTouchedBottomWindowToFront() {
		final Windows a = pane("a", 0), b = pane("b", 200);
		state = new GameState(act, gm) {{ mWindowsList_All.add(a); mWindowsList_All.add(b); }};
		gm.mCurGameState = state;
		state.SetWindowsControlType(1);
		state.OpenWindow(a, true);
		state.OpenWindow(b, true);
		assertTrue(state.IsThereAnyWindows());
		tap(50, 50);
		assertTrue(state.CheckIsWindowAtTopWithTitle("a"));
		tap(50, 50);
		assertEquals("a", log.toString());
	}

	// a plain 100x100 window at x that logs its title when it takes a touch
	Windows pane(String title, float x) {
		Windows w = new Windows(state, title) {
			public void ProcControl(ControlManager c, float tx, float ty) { log.append(GetTitle()); }
		};
		w.SetWindowsArea(x, 0, 100, 100);
		return w;
	}

	@Test
	public void pagesCloseOnADoubleTapAndAboutMailsUs() {
		openTapClose(new Win_Help(state, "help") {
			public void ProcTouch() { log.append("back"); SetClose(); }
		}, "back", 240, 100, 240, 100);
		openTapClose(new Win_About(state, "about") {
			public void ProcTouch() { log.append("back"); SetClose(); }
		}, "back", 240, 240, 240, 100, 240, 100);
		Intent mail = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
	}

	@Test
	public void aboutContactMailsOncePerTapAndStaysWithoutAMailApp() {
		Win_About about = new Win_About(state, "about");
		state.OpenWindow(about, true);
		about.SetOpen();
		frames(6);
		// the finger comes up a frame after it went down on CONTACT US
		gm.mControlManager.SetTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 240, 0));
		frames(1);
		gm.mControlManager.SetTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 240, 240, 0));
		frames(1);
		t += 100;
		assertNotNull(shadowOf(act).getNextStartedActivity());
		assertNull(shadowOf(act).getNextStartedActivity());
		// a device with no mail app
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(240, 240);
		frames(2);
		assertTrue(state.CheckWindowWithTitleIsOpened("about"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pictureDialogsCentreTheirContentAndWrapItInTheBox() {
		String words = "Leave this stage now? What you caught in it is lost.";
		Window_SP_Confirm confirm = new Window_SP_Confirm(state, "confirm", img(200, 120), img(60, 30), img(60, 30), words);
		Window_SP_Fail fail = new Window_SP_Fail(state, "fail", img(200, 120), img(60, 30), words);
		Window_SP_Hint hint = new Window_SP_Hint(state, "wait", img(200, 120), words);
		confirm.SetShowFont(true);
		fail.SetShowFont(true);
		hint.SetShowFont(true);
		Windows[] wins = { confirm, fail, hint };
		Paint[] paints = { confirm.GetPaint(), fail.GetPaint(), hint.GetPaint() };
		for (int i = 0; i < wins.length; i++) {
			final List<Float> x = new ArrayList<Float>();
			final List<String> rows = new ArrayList<String>();
			wins[i].Paint(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float tx, float ty, Paint paint) {
					rows.add(text);
					x.add(tx);
				}
			}, false);
			assertEquals(words, String.join("", rows));
			// the 200 wide box is in the middle of the 480 wide screen
			for (int r = 0; r < rows.size(); r++) {
				float w = paints[i].measureText(rows.get(r));
				assertEquals(240f, x.get(r) + w / 2, 1f);
				assertTrue(w <= 190f);
			}
		}
	}

	@Test
	public void pictureDialogsTakeTheirButtonsAndClose() {
		// a 200x120 dialog in the middle of the screen, its buttons 20 above its bottom edge
		openTapClose(new Window_SP_Confirm(state, "confirm", img(200, 120), img(60, 30), img(60, 30), "Sure?") {
			public void ClickProcOK() { log.append("ok"); }
			public void ClickProcCancel() { log.append(" cancel"); Close(); }
		}, "ok cancel", 190, 185, 290, 185);
		openTapClose(new Window_SP_Fail(state, "fail", img(200, 120), img(60, 30), "Failed") {
			public void ClickProc() { log.append("ok"); Close(); }
		}, "ok", 100, 100, 240, 185);

		// a hint takes no touch: it stays until its caller closes it
		Window_SP_Hint hint = new Window_SP_Hint(state, "wait", img(200, 120), "Please wait");
		hint.SetOpen();
		tap(240, 160);
		frames(6);
		assertTrue(state.CheckWindowWithTitleIsOpened("wait"));
		hint.Close();
		assertFalse(state.CheckWindowWithTitleIsOpened("wait"));
	}
}
