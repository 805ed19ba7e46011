/*
 * Clears the game's complete flag when an interstitial ad closes, matching AdShowTask's no-ad
 * path.
 */
package com.pelvoro.android;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	final AndroidLauncher launcher;
	
	AdClosedListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public final void onAdClosed() {
		launcher.game.complete = false;
	}
}
