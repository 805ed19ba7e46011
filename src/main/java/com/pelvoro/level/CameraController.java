package com.pelvoro.level;

import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.pelvoro.gameplay.CowController;

/**
 * Camera on top of an AdaptiveViewport that pans, tweens or shakes and keeps its centre inside
 * bounds.
 */
public final class CameraController extends AdaptiveViewport {

	public h bounds = new h();
	public boolean panning = false;
	public float panSpeed = 1;
	public boolean tweening = false;
	public float tweenTime = 0, tweenSpeed = 1;
	public boolean shaking = false;
	private float shakeTime = 0, shakeAmount = 1;
	public i target = new i(0, 0);
	public i tweenStart = new i(0, 0);
	public i tweenEnd = new i(0, 0);
	private j savedPosition = new j();

	public CameraController() {
		super(38, 38);
	}

	/**
	 * Centres the view on an axis where the zoomed viewport is wider than bounds, else clamps so
	 * no edge passes bounds. Example: width 38, zoom 1, bounds 0..100 keeps x in 19..81.
	 */
	private void clampToBounds() {
		final h bounds = this.bounds;
		this.origin.a(camera.position.a, camera.position.b);
		final i origin = this.origin;
		if (camera.viewportWidth * camera.zoom > bounds.e) {
			origin.d = bounds.c + bounds.e / 2;
		} else {
			origin.d = Math.min(origin.d, bounds.c + bounds.e - camera.viewportWidth * camera.zoom / 2);
			origin.d = Math.max(origin.d, bounds.c + camera.viewportWidth * camera.zoom / 2);
		}
		if (camera.viewportHeight * camera.zoom > bounds.f) {
			origin.e = bounds.d + bounds.f / 2;
		} else {
			origin.e = Math.min(origin.e, bounds.d + bounds.f - camera.viewportHeight * camera.zoom / 2);
			origin.e = Math.max(origin.e, bounds.d + camera.viewportHeight * camera.zoom / 2);
		}
		camera.position.a = this.origin.d;
		camera.position.b = this.origin.e;
	}

	@Override
	public final void updateCamera(float delta) {
		// Taken before the tween can end this frame, so its last step is still clamped.
		boolean clamp = tweening || panning || shaking;
		if (panning) {
			// Exponential pan: each frame covers panSpeed*delta of the remaining gap, capped at 1
			// so it never overshoots.
			float t = Math.min(1, panSpeed * delta);
			camera.position.a = camera.position.a * (1 - t) + target.d * t;
			camera.position.b = camera.position.b * (1 - t) + target.e * t;
		} else if (tweening) {
			tweenTime += tweenSpeed * delta;
			// the tween lasts one unit of tweenTime
			float t = tweenTime / 1f;
			if (t >= 1) {
				tweening = false;
				camera.position.a = tweenEnd.d;
				camera.position.b = tweenEnd.e;
			} else {
				// Smoothstep 3t²-2t³: eases in and out, passes 0.5 at t=0.5.
				t = -2 * t * t * t + 3 * t * t;
				camera.position.a = tweenStart.d * (1 - t) + tweenEnd.d * t;
				camera.position.b = tweenStart.e * (1 - t) + tweenEnd.e * t;
			}
		}
		if (clamp) {
			clampToBounds();
		}
		if (shaking) {
			// The shake offset is applied only while super.updateCamera runs and is undone after,
			// so it never builds up or escapes the clamp.
			savedPosition.a(camera.position);
			shakeTime += delta;
			if (shakeTime > 1) {
				shaking = false;
			} else {
				// Offset fades linearly to zero as shakeTime goes from 0 to 1.
				camera.position.a += b.a(CowController.cannonWidth * 60) * (1 - shakeTime) * shakeAmount;
				camera.position.b += b.b(CowController.cannonWidth * 60) * (1 - shakeTime) * shakeAmount;
			}
		}
		super.updateCamera(delta);
		if (shaking) {
			camera.position.a(savedPosition);
		}
	}

	public final void snapTo(float x, float y) {
		camera.position.a = x;
		camera.position.b = y;
		clampToBounds();
		panning = false;
		tweening = false;
	}

	/**
	 * Tweens the camera from where it is to (x, y) as the cow leaves the level; panning stops.
	 */
	public final void exitLevel(float x, float y) {
		tweenStart.a(camera.position.a, camera.position.b);
		tweenEnd.a(x, y);
		tweenTime = 0;
		tweening = true;
		panning = false;
	}

	@Override
	public final void setRotation(float rotation) {
		super.setRotation(rotation);
		// The camera is updated before clamping so the clamp sees the new rotation.
		camera.update();
		clampToBounds();
	}

	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		clampToBounds();
	}

	/**
	 * Starts a one-second shake; calling again restarts it.
	 */
	public final void fitToAspect(float amount) {
		shaking = true;
		shakeTime = 0;
		shakeAmount = 0.4f * amount;
	}

}
