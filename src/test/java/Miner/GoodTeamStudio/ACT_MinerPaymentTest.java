package Miner.GoodTeamStudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameCode.GS_Define;
import Miner.GameCode.PPPS;
import Miner.GameCode.SaveDate;
import Miner.GameEngine.Frame.GameMain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ACT_MinerPaymentTest {
	private Host host;
	private CheckoutButton payPal;
	private ShadowActivity.IntentForResult started;

	// main menu -> the buy icon opens the buy screen, which shows the PayPal button; it is pressed
	@Before
	public void pressPayPalOnTheBuyScreen() {
		SaveDate.mName_Local = "";
		host = new Host();
		assertTrue(host.until(GS_Define.GS_Menu_Main));
		host.frames(60);
		Bitmap icon = GameMain.res.mMenu_Main_MoreGame;
		host.tap(373 + icon.getWidth() / 2, icon.getHeight() / 2);
		host.frames(2);
		ViewGroup layout = (ViewGroup) host.act.findViewById(R.id.AbsoluteLayout01);
		payPal = (CheckoutButton) layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(View.VISIBLE, payPal.getVisibility());
		payPal.performClick();
		started = shadowOf(host.act).getNextStartedActivityForResult();
	}

	@After
	public void stopGame() throws InterruptedException {
		host.stop();
	}

	private void answer(PayPalActivity screen) {
		shadowOf(host.act).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		host.frames(2);
	}

	// a finger on the payment screen's window from (x, y0) to (x, y1); with y0 == y1 it is a tap
	private static void swipe(PayPalActivity screen, float x, float y0, float y1) {
		View window = screen.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		for (int i = 1; i <= 10; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String event) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			if (item.msg.equals("event " + event)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void payPalButtonStartsThePaymentScreenWithTheFullVersionPayment() {
		assertEquals(PayPalActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
		PayPalPayment payment = (PayPalPayment) started.intent.getSerializableExtra("com.paypal.android.PAYPAL_PAYMENT");
		assertEquals(0.99f, payment.getAmount(), 0f);
		assertEquals("USD", payment.getCurrency());
	}

	@Test
	public void cancelReachesPaymentCanceledAndLeavesTheGameUnpaid() {
		PayPalActivity screen = Robolectric.buildActivity(PayPalActivity.class, started.intent).setup().get();
		// Cancel lies below the 320 px window until the log-in is scrolled up
		swipe(screen, 240, 300, 20);
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, "Cancel", View.FIND_VIEWS_WITH_TEXT);
		View cancel = found.get(0);
		int[] at = new int[2];
		cancel.getLocationInWindow(at);
		swipe(screen, at[0] + cancel.getWidth() / 2, at[1] + cancel.getHeight() / 2, at[1] + cancel.getHeight() / 2);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		answer(screen);
		assertTrue(logged("paypal_Cancel"));
		assertEquals(0, SaveDate.mPPSUC);
		assertEquals(View.VISIBLE, payPal.getVisibility());
	}

	@Test
	public void paidAnswerReachesPaymentSucceededAndUnlocksTheGame() {
		PayPalActivity screen = Robolectric.buildActivity(PayPalActivity.class, started.intent).setup().get();
		screen.paymentSucceeded("TX-1");
		answer(screen);
		assertTrue(logged("paypal_OK"));
		assertEquals(1, SaveDate.mPPSUC);
		assertEquals(View.GONE, payPal.getVisibility());
		SaveDate.mPPSUC = 0;
		SaveDate.LoadMatchDate(host.act);
		assertEquals(1, SaveDate.mPPSUC);
		assertTrue(PPPS.CheckIsRight(SaveDate.mName_Local));
	}
}
