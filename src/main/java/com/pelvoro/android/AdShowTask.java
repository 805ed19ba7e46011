/*
 * Shows the interstitial if it has loaded; otherwise clears the game's complete flag at once, as
 * closing the ad would.
 */
package com.pelvoro.android;

final class AdShowTask implements Runnable {
	final AndroidLauncher launcher;
	
	AdShowTask(AndroidLauncher launcher) { this.launcher = launcher; }

	@Override
	public final void run() {
		if (launcher.interstitial.isLoaded())
			launcher.interstitial.show();
		else
			launcher.game.complete = false;
	}
}
