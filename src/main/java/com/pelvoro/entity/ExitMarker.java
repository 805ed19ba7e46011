/*
 * Static exit line: a tall, thin, translucent sprite anchored near its bottom at the given point,
 * with a ScrollEdgeCollider placed there too. A hit tints it yellow, and the next setPosition
 * restores white.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.TextureId;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;

public final class ExitMarker implements Obstacle {
	private Texture texture;
	private Sprite sprite;
	private ScrollEdgeCollider exitBody;
	
	public ExitMarker(Repository repository) {
		this.texture = repository.getTexture(TextureId.EXIT);
		
		// Texture width over height, used to scale the V coordinate below.
		float ratio = ((float) texture.getWidth() / texture.getHeight());
		
		this.sprite = new Sprite(texture);
		this.sprite.setSize(0.5f, 100.0f);
		// Origin sits 2 above the bottom, so the line reaches 2 below the point and 98 above.
		this.sprite.setOrigin(this.sprite.getWidth() / 2f, 2.0f);
		// V2 becomes ratio times 200; a square texture gives 200.
		this.sprite.setV2(ratio * (this.sprite.getHeight() / this.sprite.getWidth()));
		
		this.exitBody = new ScrollEdgeCollider();
	}
	
	@Override
	public final EntityType getType() {
		return EntityType.TYPE_EXIT;
	}
	
	@Override
	public final void setPosition(float x, float y, float speed) {
		this.exitBody.setPosition(x, y);
		this.sprite.setPosition(x - this.sprite.getOriginX(), y - this.sprite.getOriginY());
		this.sprite.setColor(1, 1, 1, 0.75f);
	}
	
	@Override
	public final void draw(SpriteBatch sb, float dt) {
		this.sprite.draw(sb);
	}
	
	@Override
	public final void onHit(Obstacle other) {
		this.sprite.setColor(1, 1, 0.5f, 0.75f);
	}
	
	@Override
	public final int getLayer() {
		return Layer.DEFAULT;
	}
	
	@Override
	public final Collidable getHitbox() {
		return exitBody;
	}
	
	@Override
	public final Node getNode() {
		return EntityType.TYPE_EXIT;
	}
}
