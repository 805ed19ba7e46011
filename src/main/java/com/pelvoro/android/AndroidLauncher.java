/*
 * Android entry point that wires persisted settings, analytics and interstitial ads into the
 * libGDX game. onCreate builds GameStorage from the private preferences, hands it and the
 * analytics tracker to GameScreen, starts the engine, then creates the interstitial and requests
 * its first load. The ad helpers reach back into the interstitial and game fields, so both must
 * exist before any ad task runs. onPause writes the in-memory values back under the keys
 * GameStorage reads.
 */
package com.pelvoro.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.pelvoro.GameScreen;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.util.Locale;

public class AndroidLauncher extends AndroidApplication {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context context = this;
	private GameStorage settings;
	private AnalyticsTracker tracker;
	InterstitialAd interstitial;

	GameScreen game;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		
		prefs = getSharedPreferences("PelvoRo", Context.MODE_PRIVATE);
		prefsEditor = getSharedPreferences(
				"PelvoRo", Context.MODE_PRIVATE).edit();
		settings = new GameStorage(prefs, prefsEditor);
		tracker = new AnalyticsTracker(this, context);
		
		game = new GameScreen(Locale.getDefault().getLanguage(), settings, tracker);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(game, config);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		loadAdOnUiThread();
		interstitial.setAdListener(new 
				AdClosedListener(this));

	}
	
	/**
	 * Skips the request while an ad is already loaded, so repeated calls from onResume and
	 * onStatCleared do not request again while one waits to be shown.
	 */
	final void loadAd() {
		if (!interstitial.isLoaded())
			interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	public final void loadAdOnUiThread() {
		runOnUiThread(new AdLoadTask(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		settings.saveInt("muted", settings.muted? 1 : 0);
		settings.saveInt("player_xp", settings.playerXp);
		settings.saveInt("player_volcano_xp", settings.playerVolcanoXp);
		settings.saveInt("player_snow_xp", settings.playerSnowXp);
		settings.saveInt("highscore_green", settings.highscoreGrass);
		settings.saveInt("highscore_volcano", settings.highscoreVolcano);
		settings.saveInt("highscore_snow", settings.highscoreSnow);
		// Per-type keys carry the index as a suffix, e.g. actor_hits0 and actor_hits1, matching
		// the loop in GameStorage.loadAll.
		for (int i = 0; i < settings.actorHits.size; ++i) {
			settings.saveInt("actor_hits" + String.valueOf(i), settings.actorHits.get(i));
			settings.saveInt("actor_has_new_achievement" + String.valueOf(i),
							 settings.actorHasNewAchievement.get(i) ? 1 : 0);
		}
		settings.saveInt("new_achievement_count", settings.newAchievementCount);
		// commit writes synchronously; the saveInt calls above only stage values in the shared
		// editor.
		settings.editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAd();
	}
}
