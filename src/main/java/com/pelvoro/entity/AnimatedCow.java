/*
 * Adds a particle animation to the cow: four effects per side, all built from one particle id, sit
 * at fixed offsets turned with the body, the right set drawn behind the cow and the left in front.
 * Entering helicopter pose starts the next effect in the rotating pool and leaving lets it finish,
 * so up to four bursts overlap. Effects follow the body only while dustTime is positive.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.ParticleId;

public abstract class AnimatedCow extends AbstractCow {
	protected Vector2 offset = new Vector2();
	
	private Array<ParticleEffect> leftFrames;
	private Array<ParticleEffect> rightFrames;
	
	private int frame;
	
	protected AnimatedCow(Repository repository, TextureAtlas atlas, ParticleId sprite) {
		super(repository, atlas, 1.7f, -0.085f);
		
		this.leftFrames = new Array<ParticleEffect>();
		this.rightFrames = new Array<ParticleEffect>();
		
		for (int i = 0; i < 4; ++i) {
			this.leftFrames.add(repository.createSprite(sprite, atlas));
			this.rightFrames.add(repository.createSprite(sprite, atlas));
		}
	}
	
	@Override
	public final void setPosition(float x, float y, float speed) {
		super.setPosition(x, y, speed);
		
		// All eight effects are allowed to finish and reset so none carry over into the new run.
		this.frame = 0;
		
		for (int i = 0; i < 4; ++i) {
			this.leftFrames.get(i).allowCompletion();
			this.leftFrames.get(i).reset();
			this.rightFrames.get(i).allowCompletion();
			this.rightFrames.get(i).reset();
		}
	}
	
	@Override
	protected void renderFront(SpriteBatch sb, float deltaTime) {
		if (this.dustTime > 0) {
			// About (-1.417, -1.214) from the center, turned by the body's current rotation.
			offset.set(-(17f / 12f), -(17f / 14f));
			offset.rotate(this.renderer.getRotation());
			
			for (int i = 0; i < 4; ++i) {
				this.leftFrames.get(i).setPosition(
						body.position.x + offset.x, 
						body.position.y + offset.y);
			}
		}
		
		for (int i = 0; i < 4; ++i) {
			this.leftFrames.get(i).draw(sb, deltaTime);
		}
	}
	
	@Override
	protected void renderBack(SpriteBatch sb, float deltaTime) {
		if (this.dustTime > 0) {
			// About (0.85, -1.214), the opposite side of the front offset.
			offset.set(0.85f, -(17f / 14f));
			offset.rotate(this.renderer.getRotation());
			
			for (int i = 0; i < 4; ++i) {
				this.rightFrames.get(i).setPosition(
						body.position.x + offset.x, 
						body.position.y + offset.y);
			}
		}
		
		for (int i = 0; i < 4; ++i) {
			this.rightFrames.get(i).draw(sb, deltaTime);
		}
	}
	
	@Override
	protected final void onStateEnter() {
		// Cycles 0 to 3; after a respawn the first entry uses index 1 because frame is incremented
		// before use.
		this.frame = (this.frame + 1) % 4;
		
		this.leftFrames.get(this.frame).start();
		this.rightFrames.get(this.frame).start();
	}
	
	@Override
	protected final void onStateExit() {
		this.leftFrames.get(this.frame).allowCompletion();
		this.rightFrames.get(this.frame).allowCompletion();
	}
}
