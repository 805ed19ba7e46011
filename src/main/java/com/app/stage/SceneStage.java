/*
 * Keeps an ordered list of effect groups over an adaptive viewport and sends back keys and
 * first-pointer touches, mapped to world coordinates, to the first active group. select and
 * deselect put every group into one of two states and report through onChanged; drawFrame clamps
 * the frame time, draws subclass content, then each group in insertion order.
 */
package com.app.stage;

import com.app.display.InputAdapter;
import com.almevia.AdaptiveViewport;
import com.ui.effect.EffectGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public abstract class SceneStage extends InputAdapter{

	public SceneStage() {
		camera = new AdaptiveViewport();
        camera.setScreenAspect(((float) Gdx.graphics.getWidth()) / Gdx.graphics.getHeight());
	}
	
	protected Array actors = new Array();
	/**
	 * Returns the first active group in insertion order, or null when none is active or the list
	 * is empty.
	 */
	private EffectGroup findActiveActor () {
		for (int i = 0; i < actors.size; i++) {
			EffectGroup group = (EffectGroup) actors.get(i);
			if (group.isActive()) return group;
		}
		return null;
	}
	private Vector2 touchPoint = new Vector2();
	
	public EffectGroup addActor(EffectGroup actor) {
		actors.add(actor);
		return actor;
	}

	protected abstract void onChanged() ;
	
	/**
	 * Recentres the camera at the origin before updating it, then tells every group the new
	 * aspect.
	 */
	public void resize(float screenAspect) {
		camera.setScreenAspect(screenAspect);
		camera.setPosition(0,0);
		camera.camera.update();
		
		for (int i = 0; i< actors.size; i++)
			((EffectGroup)actors.get(i)).onResize(screenAspect);
	}
	public AdaptiveViewport camera;
	
	
	protected abstract void drawContent(SpriteBatch batch, float delta);

	@Override
	public final boolean keyDown(int keycode) {
		// With no active group every key, back keys included, goes unconsumed.
		EffectGroup hit = findActiveActor();
		if (hit != null) {
			// Back keys are consumed only when the active group handles them.
			switch (keycode) {
			// back and backspace keys
			case 4:
			case 67:
				return hit.onBackPressed();
			}
		}
		return false;
	}
	


	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer,
			int button) {

		if (pointer == 0) {
			EffectGroup hit = findActiveActor();
			// Presses are ignored until the group's progress reaches 1; touchUp has no such check,
			// so a release can reach a group still below 1.
			if (hit != null && !(hit.progress < 1)) {
				touchPoint.set(screenX, screenY);
				camera.screenToWorld(touchPoint);
				if (hit.onTouchDown(touchPoint))
					return true;
				Vector2 missedPoint = touchPoint;
			}
		}
		return false;
	}
	public final void clearSelection() {
		select(null);
	}
	/**
	 * Every other group is deactivated and the matching one started; with null all are deactivated
	 * and onChanged is skipped.
	 */
	public final void select(EffectGroup actor) {
		for (int i = 0; i < actors.size; i++) {
			EffectGroup group = (EffectGroup) actors.get(i);
			if (group != actor)
				group.deactivate();
			else
				group.start();
		}
		if (actor != null)
			onChanged();
	}
	public final void drawFrame(SpriteBatch batch, float delta) {
		// Caps the step at 1/15 s, so a 0.5 s stall advances effects by only about 0.067 s.
		delta = Math.min(delta, 1 / 15f);
		camera.applyMatrix(batch);
		drawContent(batch, delta);
		for (int i = 0; i < actors.size; i++) {
			EffectGroup group = (EffectGroup) actors.get(i);
			group.render(batch, delta);
		}
	}
	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer,
			int button) {
		if (pointer == 0) {
			EffectGroup hit = findActiveActor();
			if (hit != null) {
				touchPoint.set(screenX, screenY);
				camera.screenToWorld(touchPoint);
				if (hit.onTouchUp(touchPoint))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * The matching group is shown and all others reset; unlike select, onChanged runs even when
	 * actor is null.
	 */
	public final void deselect(EffectGroup actor) {
		for (int i = 0; i < actors.size; i++) {
			EffectGroup group = (EffectGroup) actors.get(i);
			if (group != actor)
				group.reset();
			else
				group.show();
		}
		onChanged();
	}
}
