/*
 * Shows a short market-not-found error toast using the tracker's context; AnalyticsTracker keeps
 * one instance as marketErrorTask.
 */
package com.pelvoro.android;

import android.widget.Toast;

import com.pelvoro.lite.R;

final class MarketNotFoundToast implements Runnable {
	final AnalyticsTracker tracker;
	
	MarketNotFoundToast(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}
	
	@Override
	public final void run() {
		Toast.makeText(tracker.context, R.string.error_market_not_found, Toast.LENGTH_SHORT).show();
	}
}
