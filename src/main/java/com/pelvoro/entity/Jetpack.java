/*
 * Extends the animated cow with a flying state. updateState raises dustTime while flying and
 * lowers it otherwise, and that value drives the rotation easing, the shake offset and the flame
 * sound timer. While dustTime is above zero, the render overrides move the inherited offset to a
 * front and a back point, rotated with the renderer. onFalling starts a lava splash that
 * renderBack keeps drawing.
 */
package com.pelvoro.entity;

import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.ParticleId;
import com.pelvoro.SoundId;
import com.pelvoro.sound.IntervalTimer;
import com.pelvoro.gameplay.CowController;

public final class Jetpack extends AnimatedCow {
	private IntervalTimer jetFlame;
	private ParticleEffect lavaSplash;

	public Jetpack(Repository repository, TextureAtlas atlas) {
		super(repository, atlas, ParticleId.JETPACK);
		
		jetFlame = new IntervalTimer(repository, SoundId.COW_JETPACK, 0.175f);
		lavaSplash = repository.createSprite(ParticleId.LAVA_SPLASH, atlas);
	}
	
	@Override
	protected void updateState(float delta) {
		if (state == CowPose.FLYING) {
			// dustTime rises at 3 per second up to 1 and falls at 4 per second in the else branch;
			// for example, 0.2 becomes 0.32 after a 0.04 s frame.
			dustTime = Math.min(1, dustTime + 3 * delta);
			jetFlame.update(delta);
			
			// Rotation eases from baseRotation to 0 at twice the dustTime rate, so it is level
			// once dustTime reaches 0.5.
			float targetRotation = MathHelper.lerp(baseRotation, 0, Math.min(1, dustTime * 2));
			body.rotation = targetRotation;
			
			float time = CowController.cannonWidth * 70;
			shakeX = MathUtils.sin(time) * 0.04f * dustTime;
			shakeY = MathUtils.cos(time) * 0.04f * dustTime;
		}
		else {
			dustTime = Math.max(0, dustTime - 4 * delta);
			shakeX *= dustTime;
			shakeY *= dustTime;
		}
	}
	
	@Override
	protected void renderFront(SpriteBatch batch, float delta) {
		if (dustTime > 0) {
			offset.set(-1.4166666f, -1.2142857f);
			offset.rotate(renderer.getRotation());
		}
		
		super.renderFront(batch, delta);
	}
	
	@Override
	protected void renderBack(SpriteBatch batch, float delta) {
		if (dustTime > 0) {
			offset.set(0.85f, -1.2142857f);
			offset.rotate(renderer.getRotation());
		}
		
		super.renderBack(batch, delta);
		lavaSplash.draw(batch, delta);
	}
	
	@Override
	public void onFalling() {
		lavaSplash.setPosition(body.position.x, body.position.y);
		lavaSplash.start();
		repository.playSound(SoundId.LAVA_SPLASH, 1);
	}
}
