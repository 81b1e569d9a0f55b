/*
 * Hosts the game as a full-screen activity and lays out the game view plus overlay widgets: a help
 * scroll view, a name input, a rank web view, an ad view and a payment button. The game drives
 * these widgets through a Handler whose message codes show or hide them, move the player name in
 * and out, log analytics events or shut everything down. Key, trackball and touch events are
 * passed to the game loop's control manager when its switches allow. Setup order matters: saved
 * data is loaded and SaveDate.mPPSUC is set before the ad view is created, and the handler is
 * attached only after the layout exists. Payments open PayPalActivity with request code 1, and the
 * result comes back through onActivityResult.
 */
package Miner.GoodTeamStudio;

import Miner.GameCode.Net_XY;
import Miner.GameCode.PPInfo;
import Miner.GameCode.PPPS;
import Miner.GameCode.SaveDate;
import Miner.GameCode.UI_Rank;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Frame.GameView;
import Miner.GameEngine.Frame.LogInfo;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ScrollView;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.mobclick.android.MobclickAgent;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;

import java.text.NumberFormat;

public class ACT_Miner extends Activity {
	/**
	 * Help page overlay, made visible by HANDLE_SHOW_HELP and hidden by HANDLE_HIDE_HELP.
	 */
	public static ScrollView mScrollView;

	/**
	 * True from HANDLE_SHOW_RANK_MY until the rank page is hidden or fails to load;
	 * WebChromeCallback reveals the web view only while this is set.
	 */
	public static boolean ShowWeb = false;
	/**
	 * Stays null when SaveDate.mPPSUC is 1, because InitAd_Google is then never called; the
	 * handler checks for null before touching it.
	 */
	GoogleAdView mAD_Google;
	public static WebView mWebView;
	public static WebViewClient mWebViewClient;
	public static WebChromeCallback mWebChromeCallback;

	public static EditText mEditText;
	InputMethodManager imm;

	CheckoutButton mPayPalButton;
	PayPalPayment mNewPayment;
	/**
	 * Set when the button starts a payment and cleared in onActivityResult, so repeated taps open
	 * only one payment screen at a time.
	 */
	boolean mIsLaunchedPayment;
	PayPal mPayPalObj;

	NumberFormat mDF;
	
	GameView mGameView;
	long time;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
    	MobclickAgent.setReportPolicy(0);
    	MobclickAgent.onError(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Runs before the layout is built, because the ad and payment button placement reads
		// ScreenInfo.SCREEN_W and SCREEN_H.
		ScreenInfo.SetScreenDirect_L(dm.widthPixels, dm.heightPixels, 480, 320, true);
		
		//设置Activity的界面
		SetLayoutToGameView();
		//设置外放声音频道
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Captured here because inside the anonymous Handler, this refers to the Handler and not
		// the activity.
		final Context ctx = this;
		
		// 设置UI控制器
		mGameView.mUIHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
					// 退出游戏
					case GameMain.HANDLE_EXIT:
					{
						// 释放当前游戏状态对象
						if(GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
							if(GameView.mGameLoop.mGameMain.mCurGameState != null) {
								GameView.mGameLoop.mGameMain.mCurGameState.Release();
							}				
							GameView.mGameLoop.mGameMain.Release();		
							
							//结束线程
							boolean retry = true;
							// Clears the loop's run flag, then joins, retrying after each
							// interrupt until the thread has really ended, so the images and
							// sounds freed below are no longer in use by the loop.
							GameView.mGameLoop.SetRunable(false);
							while (retry) {
								try {
									GameView.mGameLoop.join();
									retry = false;
								} catch (InterruptedException e) {
									// we will try it again and again...
								}
							}
							
							// Frees images, music and sound effects, then kills this process, so
							// nothing after this line runs.
							GameMain.res.RealseAllImage();
							GameMain.res.BGMRelease();
							GameMain.res.ReleaseAllSFX();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
						break;
					}
					case GameMain.HANDLE_OPEN_INPUT: {
						// Prefills the field with the current name before showing it.
						mEditText.setText(GameView.mGameLoop.mGameMain.GetPlayerName());
						mEditText.setVisibility(View.VISIBLE);
						break;
					}
					case GameMain.HANDLE_CLOSE_INPUT: {
						mEditText.setVisibility(View.GONE);
						break;
					}
					case GameMain.HANDLE_GET_INPUT: {
						// The game must send HANDLE_GET_INPUT to read the typed text back; editing
						// the field alone does not change the name.
						GameView.mGameLoop.mGameMain.SetPlayerName(mEditText.getText().toString());
						break;
					}
					case GameMain.HANDLE_HIDE_SOFTKEY: {
						imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); 	
						break;
					}
					case GameMain.HANDLE_SHOW_HELP:
					{
						mScrollView.setVisibility(View.VISIBLE);
						break;
					}
					case GameMain.HANDLE_HIDE_HELP:
					{
						mScrollView.setVisibility(View.GONE);
						break;
					}
					case GameMain.HANDLE_SHOW_RANK_MY:
					{
						// Only starts loading; the view stays hidden until WebChromeCallback sees
						// progress reach 100 while ShowWeb is true.
						mWebView.loadUrl("http://" + Net_XY.GetServer() + "rank_gate.php?gid=10&gtw=" + UI_Rank.mRankGameId + "&ttt=self&mid=" + Net_XY.GetJiaMi());
						ShowWeb = true;
						break;
					}
					case GameMain.HANDLE_HIDE_RANK_MY:
					{	
						// Clearing ShowWeb first stops a late progress callback from showing the
						// view again after it has been hidden.
						ShowWeb = false;
						mWebView.setVisibility(View.GONE);
						mWebView.stopLoading();
						break;
					}
					case 15:
					{
						// Messages 15 and 16 show and hide the ad view, but only for the unpaid
						// state, where it was created.
						if(SaveDate.mPPSUC == 0) {
							if(mAD_Google != null) {
								mAD_Google.setVisibility(View.VISIBLE);
								mAD_Google.setClickable(true);
							}	
						}
						break;
					}
					case 16:
					{
						if(SaveDate.mPPSUC == 0) {
							if(mAD_Google != null) {
								mAD_Google.setVisibility(View.GONE);
								mAD_Google.setClickable(false);
							}	
						}
						break;
					}	
					case 24:
					{
						// Messages 24 and 25 show and hide the payment button; visibility and
						// clickability are always changed together.
						mPayPalButton.setVisibility(View.VISIBLE);
						mPayPalButton.setClickable(true);
						break;
					}
					case 25:
					{
						mPayPalButton.setVisibility(View.GONE);
						mPayPalButton.setClickable(false);
						break;
					}
					// 统计调用的event_id
					case GameMain.MSG_TO_UMENG_SIMPLE_EVENT: {
						// Analytics messages carry a Bundle with "event_id", and for some kinds
						// also a "label" string and an int "acc".
						Bundle mBundle = msg.getData();
						String event_id = mBundle.getString("event_id");
						MobclickAgent.onEvent(ctx, event_id);
						break;
					}
					case GameMain.MSG_TO_UMENG_MULTI_EVENT: {
						Bundle mBundle = msg.getData();
						String event_id = mBundle.getString("event_id");
						String label = mBundle.getString("label");
						MobclickAgent.onEvent(ctx, event_id, label);
						break;
					}
					case GameMain.MSG_TO_UMENG_SIMPLE_EVENT_ADD: {
						Bundle mBundle = msg.getData();
						String event_id = mBundle.getString("event_id");
						int acc = mBundle.getInt("acc");
						MobclickAgent.onEvent(ctx, event_id, acc);
						break;
					}
					case GameMain.MSG_TO_UMENG_MULTI_EVENT_ADD: {
						Bundle mBundle = msg.getData();
						String event_id = mBundle.getString("event_id");
						String label = mBundle.getString("label");
						int acc = mBundle.getInt("acc");
						MobclickAgent.onEvent(ctx, event_id, label, acc);
						break;
					}
					default:{
						break;
					}
				}
				super.handleMessage(msg);
			}
		};	
	}
	
	public void Do() {
		// The payment is built only once; whichever path runs first, this one or the button click,
		// fixes the payment details for later launches.
		if(mNewPayment == null) {
			// 初始化
			mNewPayment = new PayPalPayment();
			mNewPayment.setAmount("1.99"); 
			mNewPayment.setCurrency("USD");
			mNewPayment.setRecipient("test-seller@merchant.example");
			mNewPayment.setMerchantName("Example Studio"); 
			mNewPayment.setItemDescription("The Full Version of Miner");
		}
		ToPayPalPage();
	}

	protected void onRestart() { 
		super.onRestart();
	}

	protected void onStart() { 
		super.onStart();
	}

	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onResume(this);		
	}

	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPause(this);
	}

	protected void onStop() { 
		super.onStop(); 
	}

	protected void onDestroy() { 
		super.onDestroy();
	}
	
	// 按键处理函数
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key events reach the game only when the loop, its main object and its control manager
		// all exist and key input is switched on.
		if(GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
			if(GameView.mGameLoop.mGameMain.mControlManager != null) {
				if(GameView.mGameLoop.mGameMain.mControlManager.mIsKeySwitch) {	
					// 仅需要把事件放入事件队列
					GameView.mGameLoop.mGameMain.mControlManager.SetKeyEvent(keyCode, event);
				}
			}					
		}	
		// Returning false leaves every key, including Back and volume, to the default activity
		// handling as well.
		return false;
	}
	
	// 轨迹球事件处理函数
	@Override
	public boolean onTrackballEvent(MotionEvent event) {		
		if(GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
			if(GameView.mGameLoop.mGameMain.mControlManager != null) {
				if(GameView.mGameLoop.mGameMain.mControlManager.mTouchSwitch) {
					GameView.mGameLoop.mGameMain.mControlManager.SetTrackBallEvent(event);	
				}		
			}
		}
		
		// Waits 100 ms on the UI thread after each trackball event, whether or not the event was
		// forwarded.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 触屏事件处理函数
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are ignored once the game has set mIsExit.
		if(GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null && !GameView.mGameLoop.mGameMain.mIsExit) {
			if(GameView.mGameLoop.mGameMain.mControlManager != null) {
				if(GameView.mGameLoop.mGameMain.mControlManager.mTouchSwitch) {	
					GameView.mGameLoop.mGameMain.mControlManager.SetTouchEvent(event);
				}
			
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}		
		}
		return false;
	}
	
	private void SetLayoutToGameView() {
		setContentView(R.layout.main);
		mGameView = (GameView) findViewById(R.id.GameView);
		// When a game loop already exists, it is given the new view's surface holder.
		if(GameView.mGameLoop != null) {
			GameView.mGameLoop.surfaceHandle = mGameView.sfh;		
		}
		
		// 帮助页面
		mScrollView=(ScrollView)findViewById(R.id.Help);

		// Must load saved data before the check below, which reads SaveDate.mName_Local.
		SaveDate.LoadMatchDate(this);		
		if(PPPS.CheckIsRight(SaveDate.mName_Local)) {
			SaveDate.mPPSUC = 1;
		}
		else {
			SaveDate.mPPSUC = 0;
		}
			
		InitInputView();
		InitWebView();
		
		// The ad view is set up only when not yet paid; otherwise mAD_Google stays null.
		if(SaveDate.mPPSUC == 0) {
			InitAd_Google(false);
		}
		InitPayPal();
	}
	
	private void InitAd_Google(boolean top) {
		// Centres a 320x50 box. For example, with SCREEN_W 480 and SCREEN_H 320, the bottom
		// placement gives x = (480-320)/2 = 80 and y = 320-50 = 270.
		AbsoluteLayout.LayoutParams mLayoutA = new AbsoluteLayout.LayoutParams(320, 45, 80, 0);
		mLayoutA.height = 50;
		mLayoutA.width = 320;
		if(top) {
			mLayoutA.x = (ScreenInfo.SCREEN_W - mLayoutA.width) / 2;
			mLayoutA.y = 0;
		}
		else {
			mLayoutA.x = (ScreenInfo.SCREEN_W - mLayoutA.width) / 2;
			mLayoutA.y = ScreenInfo.SCREEN_H - mLayoutA.height;
		}

		mAD_Google = (GoogleAdView) findViewById(R.id.ad_adgoogle);
		AdSenseSpec adSenseSpec = new AdSenseSpec("YOUR_ADSENSE_CLIENT_ID")
				.setCompanyName("Example Studio")
				.setAppName("Diamond Miner")
				.setKeywords("android+games+android application+android devices+online games+music+movie+movies+music+video+download")
				.setChannel("YOUR_ADSENSE_CHANNEL_ID")
				.setAdType(AdSenseSpec.AdType.TEXT).setAdTestEnabled(false);
		// Ads are requested now but kept hidden and unclickable until message 15 arrives.
		mAD_Google.showAds(adSenseSpec);
		mAD_Google.setLayoutParams(mLayoutA);
		mAD_Google.setVisibility(View.GONE);
		mAD_Google.setClickable(false);
	}
	
	private void InitInputView() {			
		mEditText = (EditText) findViewById(R.id.Inputname);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mEditText.setOnKeyListener(new View.OnKeyListener() {
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		    	// Consumes every Enter key event, both down and up, so the field never receives
		    	// it.
		    	if(keyCode == KeyEvent.KEYCODE_ENTER) {
		    		// 拦截回车键
		    		return true;
		    	}
		    	else {
		    		return false;
		    	}
		    }
		});
	}
	
	private void InitWebView() {
		mWebView = (WebView)findViewById(R.id.Rank);
		mWebViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// URLs without "mid=" are opened by an external viewer and not loaded here;
				// returning true stops the web view from loading them itself.
				boolean result = true;
				if(url.contains("mid=") == false) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				else {
					result = super.shouldOverrideUrlLoading(view, url);
				}		
				return result;
			}
			public void onReceivedError(WebView view, int errorCode,  
	                String description, String failingUrl) {  
/* 清空 */	mWebView.stopLoading();
/* 清空 */	mWebView.clearView();
/* 清空 */	ShowWeb = false;
/* 清空 */	mWebView.setVisibility(View.GONE);
/* 清空 */	mWebView.stopLoading(); 
	            // After hiding the view, tells the current game state that loading failed, if a
	            // state exists.
	            GameState gameState = GameView.mGameLoop.mGameMain.mCurGameState;
				if(gameState != null) {
					gameState.LoadingWebViewFailed();
				}
	            super.onReceivedError(view, errorCode, description, failingUrl); 
	        }  			
		};
		
		mWebView.getSettings().setJavaScriptEnabled(false);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setPluginsEnabled(true);
		mWebView.getSettings().setSupportMultipleWindows(true);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setSupportZoom(true);

		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setHorizontalScrollBarEnabled(true);
		mWebView.setVerticalScrollBarEnabled(true);
		
		mWebChromeCallback = new WebChromeCallback();	
		mWebView.setWebChromeClient(mWebChromeCallback);
	}
	
	private void InitPayPal() {
		// 初始化PayPal及支付按钮
		mIsLaunchedPayment = false;
		mPayPalObj = PayPal.initWithAppID(this, "YOUR_PAYPAL_APP_ID", 1);
		mPayPalObj.setShippingEnabled(false);
		mPayPalButton = mPayPalObj.getPaymentButton(5, this, 0);
		
		// Centres a 278x43 button at a fixed y of 140. For example, with SCREEN_W 480, x =
		// (480-278)/2 = 101.
		AbsoluteLayout.LayoutParams mLayoutA = new AbsoluteLayout.LayoutParams(320, 45, 80, 0);
		mLayoutA.height = 43;
		mLayoutA.width = 278;
		mLayoutA.x = (ScreenInfo.SCREEN_W - mLayoutA.width) / 2;
		mLayoutA.y = 140;  
		mPayPalButton.setLayoutParams(mLayoutA);
		AbsoluteLayout layout = (AbsoluteLayout) findViewById(R.id.AbsoluteLayout01);
		// Added to the absolute layout in code, because the button comes from the PayPal object
		// and not from the XML layout.
		layout.addView(mPayPalButton);
		
		mPayPalButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
				// Ignores taps while a payment screen launched by this button is still open.
				if(mIsLaunchedPayment == false) {				
					mIsLaunchedPayment = true;
					 
					if(mNewPayment == null) {
						// 初始化
						mNewPayment = new PayPalPayment();
						mNewPayment.setAmount("0.99"); 
						mNewPayment.setCurrency("USD");
						mNewPayment.setRecipient("payments@merchant.example");
						mNewPayment.setMerchantName("Example Studio"); 
						mNewPayment.setItemDescription("The Full Version of Miner");
					}
					ToPayPalPage();
				}	
			}
		});
		mPayPalButton.setVisibility(View.GONE);
		mPayPalButton.setClickable(false);
	}

	/**
	 * Request code 1 must match the check in onActivityResult, or the result is dropped.
	 */
	public void ToPayPalPage() {
		Intent paypalIntent = new Intent(this, PayPalActivity.class);
		paypalIntent.putExtra("com.paypal.android.PAYPAL_PAYMENT", mNewPayment );
		startActivityForResult(paypalIntent, 1);
	}
	
	//---------- Pay Call-back ----
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogInfo.Log("onActivityResult() requestCode = " + requestCode);
		// Reset for every returning activity, so the payment button works again even after a
		// failed or cancelled payment.
		mIsLaunchedPayment = false;
		if (requestCode == 1) { // this was a payment intent
			LogInfo.Log("onActivityResult() resultCode = " + resultCode);
			switch (resultCode) {
				case Activity.RESULT_OK:
					//transaction succeeded
					String transactionID = data.getStringExtra("com.paypal.android.TRANSACTION_ID");
					paymentSucceeded(transactionID);
					break;
				case Activity.RESULT_CANCELED:
					//transaction was canceled
					paymentCanceled();
					break;
				// A result code of 2 is handled as a failure; any other result code is ignored.
				case 2:
					//transaction failed... look for the error code
					String errorID = data.getStringExtra("com.paypal.android.ERROR_ID");
					String errorMessage = data.getStringExtra("com.paypal.android.ERROR_MESSAGE");
					paymentFailed(errorID, errorMessage);
					break;
			}
		}
	}
	public void paymentFailed(String errorID, String errorMessage) {
		MobclickAgent.onEvent(ACT_Miner.this, "paypal_Failed");
	}
	public void paymentSucceeded(String transactionID) {
		LogInfo.Log("PayPal-----------------Succeeded");
		MobclickAgent.onEvent(ACT_Miner.this, "paypal_OK");
		//支付成功
		GameState gameState = GameView.mGameLoop.mGameMain.mCurGameState;
		if(gameState != null) {
			LogInfo.Log("PayPal-----------------p.PaySuccessed();");
			gameState.PaySuccessed();	
			mAD_Google.setVisibility(View.GONE);
			mAD_Google.setClickable(false);
		}
		// The transaction ID is sent through PPInfo even when no game state exists.
		PPInfo.Send(10, transactionID);
	}
	public void paymentCanceled() {
		MobclickAgent.onEvent(ACT_Miner.this, "paypal_Cancel");
	}
	
	private class WebChromeCallback extends WebChromeClient {
		public void onProgressChanged(WebView view, int progress) {
			// Reveals and focuses the web view once loading completes, but only while the rank
			// page is wanted.
			if (ShowWeb) {
				if (progress >= 100) {
					mWebView.setVisibility(View.VISIBLE);
					mWebView.requestFocus();
				}
			}
		}
	}
}
