/*
 * Turns game statistic callbacks into analytics screen-view hits and drives the interstitial ad.
 * Each StatListener callback sends one screen view named after a fixed event string, through a
 * tracker built lazily on first use. reset posts an AdShowTask to the UI thread, and onStatCleared
 * asks the launcher to load the next ad. Both ad paths depend on AndroidLauncher's interstitial
 * and game fields being set before these callbacks fire.
 */
package com.pelvoro.android;

import android.content.Context;

import com.pelvoro.score.StatListener;
import com.pelvoro.world.Biome;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.GoogleAnalytics;

public final class AnalyticsTracker implements StatListener {
	private AndroidLauncher launcher;
	private Tracker client;
	Context context;
	
	public AnalyticsTracker(AndroidLauncher launcher, Context context) {
		this.launcher = launcher;
		this.context = context;
	}
	
	final Runnable marketErrorTask = new MarketNotFoundToast(this);
	
	private void submitEvent(String action) {
		Tracker client = getClient();
		// The event name travels as the screen name of a screen-view hit.
		client.setScreenName(action);
		client.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Synchronized so callbacks arriving on different threads still create a single tracker.
	 */
	private synchronized Tracker getClient() {
		if (client == null) {
			client = GoogleAnalytics.getInstance(launcher).newTracker();
		}
		return client;
	}

	@Override
	public final void reset() {
		launcher.runOnUiThread(new AdShowTask(this.launcher));
		Thread.yield();
	}

	@Override
	public final void onStatIncreased(Biome biome) {
		biome.toString();
		submitEvent("Level Up");
	}

	@Override
	public final void onStatSet(Biome biome) {
		biome.toString();
		submitEvent("World Complete");
	}

	@Override
	public final void onStatReached(Biome biome) {
		biome.toString();
		submitEvent("World Restart");
	}

	@Override
	public final void onStatCleared(Biome biome) {
		biome.toString();
		submitEvent("Ingame");
		launcher.loadAdOnUiThread();
	}

	@Override
	public final void onStatStarted(Biome biome) {
		biome.toString();
		submitEvent("World Completed");
	}

	@Override
	public final void onStatFinished(Biome biome) {
		biome.toString();
		submitEvent("World Failed");
	}
}
