/*
 * Places a static spotlight whose lamp sways while a translucent yellow triangle beam follows its
 * rotation. setPosition puts the collider 1.25 above the given point and aligns the lamp, mount
 * and beam to it once. After that, draw only updates rotation. Hits have no effect.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.almevia.ParticleLoader;
import com.brirerel.Triangle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;

public final class Spotlight implements Obstacle {
	private float swayPhase;
	private Sprite spotlightSprite;
	private Sprite mountSprite;
	private Triangle lightBeam;

	private CircleCollider body;
	
	public Spotlight(TextureAtlas atlas) {
		spotlightSprite = new Sprite(atlas.findRegion("spotlight"));
		spotlightSprite.setSize(2.5f, 2.5f);
		// An origin at a quarter of the height puts the sway pivot in the lower part of the lamp.
		spotlightSprite.setOrigin(spotlightSprite.getWidth()/2, spotlightSprite.getHeight()/4);
		
		mountSprite = new Sprite(atlas.findRegion("spotlight_mount"));
		mountSprite.setSize(mountSprite.getWidth()* 2.5f / mountSprite.getHeight(), 2.5f);
		mountSprite.setOrigin(mountSprite.getWidth()/2, mountSprite.getHeight()/1.7f + spotlightSprite.getOriginY());
		
		lightBeam = new Triangle(ParticleLoader.getFallbackTexture(), 15f, 1.25f);
		lightBeam.setColor(1, 1, 0.6f, 0.6f);
		
		body = new CircleCollider(1.25f);
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_SPOTLIGHT;
	}

	@Override
	public void setPosition(float x, float y, float angle) {
		body.setPositionAndRotation(x, y+1.25f, 0);
		body.drawCentered(spotlightSprite);
		body.drawCentered(mountSprite);
		body.drawShadowTo(lightBeam, 0, 0);
		// The phase comes from x, so spotlights 5 units apart differ by one radian of sway; for
		// example, x = 10 gives a phase of 2.
		swayPhase = x / 5;
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		float time = CowController.cannonWidth + swayPhase;
		// The sway spans ±20 degrees, and copying the lamp's rotation to the beam keeps the two
		// aligned.
		spotlightSprite.setRotation(MathUtils.sin(time) * 20f);
		lightBeam.setRotation(spotlightSprite.rotation);
		lightBeam.draw(batch);
		spotlightSprite.draw(batch);
		mountSprite.draw(batch);
	}

	@Override
	public void onHit(Obstacle other) {
		/* Do nothing. */
	}

	@Override
	public int getLayer() {
		return Layer.LOWER;
	}

	@Override
	public Collidable getHitbox() {
		return body;
	}

	@Override
	public Node getNode() {
		return EntityType.TYPE_SPOTLIGHT;
	}
}
