package Miner.GoodTeamStudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameCode.PPPS;
import Miner.GameCode.SaveDate;
import Miner.GameEngine.Frame.GameMain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;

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
		assertTrue(host.until(4));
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
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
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
