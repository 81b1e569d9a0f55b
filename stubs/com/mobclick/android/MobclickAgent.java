package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the Mobclick (Umeng) analytics agent (com.mobclick.android.MobclickAgent), which cannot be had:
 * nothing is sent anywhere; each event and session change it is given is written to the log (tag "MobclickAgent").
 */
public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void setReportPolicy(int policy) {
		Log.i(TAG, "report policy " + policy);
	}

	public static void onError(Context context) {
		Log.i(TAG, "error reports on for " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + " label " + label);
	}

	public static void onEvent(Context context, String eventId, int acc) {
		Log.i(TAG, "event " + eventId + " x" + acc);
	}

	public static void onEvent(Context context, String eventId, String label, int acc) {
		Log.i(TAG, "event " + eventId + " label " + label + " x" + acc);
	}
}
