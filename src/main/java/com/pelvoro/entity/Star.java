/*
 * Star obstacle that idles with a slight wobble and, once hit, plays a short grow-and-shrink flash
 * and then stops drawing. hit and flashTime are protected, so subclasses share them. setPosition
 * resets both, along with the scale, so an instance can be placed again.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;

public class Star implements Obstacle {
	protected boolean hit = false;
	protected float flashTime = 0;
	protected Sprite starSprite;
	protected CircleCollider body;
	
	public Star(TextureAtlas atlas) {
		starSprite = new Sprite(atlas.findRegion("star"));
		starSprite.setSize(2, 2);
		starSprite.setOrigin(starSprite.getWidth()/2, starSprite.getHeight()/2);

		body = new CircleCollider(starSprite.getWidth()/2);
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_STAR;
	}

	@Override
	public final void setPosition(float x, float y, float angle) {
		body.setPositionAndRotation(x, y, 0);
		body.draw(starSprite);
		hit = false;
		flashTime = 0;
		starSprite.setScale(1);
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		float alpha;
		if (hit){
			// flashTime grows at 3 per second, and drawing stops once it reaches 1, a third of a
			// second after the hit. Scale rises to 1.5 at 0.25, then falls as 1.75 - flashTime
			// toward 0.75, while alpha fades from 1 to 0.
			flashTime += delta * 3;
			if (flashTime >= 1){
				return;
			}
			alpha = 1 - flashTime;
			if (flashTime < 0.25f){
				starSprite.setScale(1 + flashTime*2);
			}
			else{
				starSprite.setScale(1.75f - flashTime);
			}
		}
		else{
			float time = CowController.cannonWidth*2;
			float x = body.position.x + time;
			float waveBlend = MathUtils.sin(x);
			
			starSprite.setRotation(waveBlend * 8);
			// Idle alpha moves between 0.8 and 1.0 on the same sine that tilts the star ±8
			// degrees. The sine is phased by the star's x position.
			alpha = ((waveBlend * 0.1f) + 0.9f) * 1;
		}
		
		starSprite.draw(batch, alpha);
	}

	@Override
	public final void onHit(Obstacle other) {
		hit = true;
	}

	@Override
	public final int getLayer() {
		return Layer.UPPER;
	}
	
	@Override
	public final Collidable getHitbox() {
		return body;
	}
	
	@Override
	public Node getNode() {
		return getType();
	}

}
