/*
 * Runnable wrapper so AndroidLauncher.loadAd can be posted to the UI thread.
 */
package com.pelvoro.android;

final class AdLoadTask implements Runnable {
	final AndroidLauncher launcher;
	
	AdLoadTask(AndroidLauncher launcher) { this.launcher = launcher; }
	
	@Override
	public final void run() {
		launcher.loadAd();
	}
}
