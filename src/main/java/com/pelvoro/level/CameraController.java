/*
 * Moves a viewport camera each frame in one of two ways: exponential panning toward target, or,
 * when not panning, an eased one-unit tween. It then clamps the camera inside bounds and adds a
 * fading shake. The shake offset is applied only while the base class update runs and is then
 * undone, so it never shifts the stored position.
 */
package com.pelvoro.level;

import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.pelvoro.gameplay.CowController;

public final class CameraController extends AdaptiveViewport {

	public Rectangle bounds = new Rectangle();
	public boolean panning = false;
	public float panSpeed = 1;
	public boolean tweening = false;
	public float tweenTime = 0, tweenSpeed = 1;
	public boolean shaking = false;
	private float shakeTime = 0, shakeAmount = 1;
	public Vector2 target = new Vector2(0, 0);
	public Vector2 tweenStart = new Vector2(0, 0);
	public Vector2 tweenEnd = new Vector2(0, 0);
	private Vector3 savedPosition = new Vector3();

	public CameraController() {
		super(38, 38);
	}

	/**
	 * The inherited origin is used as scratch space. If the visible span (viewport size times
	 * zoom) is wider than the bounds on an axis, the view centres on the bounds. Otherwise the
	 * centre stays half a span inside each edge: bounds 0..100 with a span of 38 keeps x within
	 * 19..81.
	 */
	private void clampToBounds() {
		this.origin.set(camera.position.x, camera.position.y);
		if (camera.viewportWidth * camera.zoom > bounds.width) {
			origin.x = bounds.x + bounds.width / 2;
		} else {
			origin.x = Math.min(origin.x, bounds.x + bounds.width - camera.viewportWidth * camera.zoom / 2);
			origin.x = Math.max(origin.x, bounds.x + camera.viewportWidth * camera.zoom / 2);
		}
		if (camera.viewportHeight * camera.zoom > bounds.height) {
			origin.y = bounds.y + bounds.height / 2;
		} else {
			origin.y = Math.min(origin.y, bounds.y + bounds.height - camera.viewportHeight * camera.zoom / 2);
			origin.y = Math.max(origin.y, bounds.y + camera.viewportHeight * camera.zoom / 2);
		}
		camera.position.x = this.origin.x;
		camera.position.y = this.origin.y;
	}

	@Override
	public final void updateCamera(float delta) {
		// This is read before the tween can end, so a tween's last frame is still clamped.
		boolean clamp = tweening || panning || shaking;
		if (panning) {
			// This is the share of the remaining gap closed this frame: panSpeed 6 at delta 1/60
			// closes 10%. The cap stops a long frame from carrying the camera past the target.
			float t = Math.min(1, panSpeed * delta);
			camera.position.x = camera.position.x * (1 - t) + target.x * t;
			camera.position.y = camera.position.y * (1 - t) + target.y * t;
		} else if (tweening) {
			tweenTime += tweenSpeed * delta;
			// the tween lasts one unit of tweenTime
			float t = tweenTime / 1f;
			if (t >= 1) {
				tweening = false;
				camera.position.x = tweenEnd.x;
				camera.position.y = tweenEnd.y;
			} else {
				// Eases in and out: t 0.25 becomes about 0.156, and t 0.5 stays 0.5.
				t = -2 * t * t * t + 3 * t * t;
				camera.position.x = tweenStart.x * (1 - t) + tweenEnd.x * t;
				camera.position.y = tweenStart.y * (1 - t) + tweenEnd.y * t;
			}
		}
		if (clamp) {
			clampToBounds();
		}
		if (shaking) {
			// Keeps the clamped, unshaken position so it can be put back after the base update.
			savedPosition.set(camera.position);
			shakeTime += delta;
			if (shakeTime > 1) {
				shaking = false;
			} else {
				camera.position.x += MathUtils.sin(CowController.cannonWidth * 60) * (1 - shakeTime) * shakeAmount;
				camera.position.y += MathUtils.cos(CowController.cannonWidth * 60) * (1 - shakeTime) * shakeAmount;
			}
		}
		super.updateCamera(delta);
		if (shaking) {
			camera.position.set(savedPosition);
		}
	}

	/**
	 * A running shake keeps going.
	 */
	public final void snapTo(float x, float y) {
		camera.position.x = x;
		camera.position.y = y;
		clampToBounds();
		panning = false;
		tweening = false;
	}

	/**
	 * Tweens the camera from where it is to (x, y) as the cow leaves the level; panning stops.
	 */
	public final void exitLevel(float x, float y) {
		tweenStart.set(camera.position.x, camera.position.y);
		tweenEnd.set(x, y);
		tweenTime = 0;
		tweening = true;
		panning = false;
	}

	@Override
	public final void setScreenAspect(float screenAspect) {
		super.setScreenAspect(screenAspect);
		// The camera is updated before clamping so the clamp sees the new view size.
		camera.update();
		clampToBounds();
	}

	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		clampToBounds();
	}

	public final void fitToAspect(float amount) {
		// Starts a one-second shake whose starting amplitude is 0.4 times amount.
		shaking = true;
		shakeTime = 0;
		shakeAmount = 0.4f * amount;
	}

}
