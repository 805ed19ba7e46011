package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;
import com.pelvoro.gameplay.CowController;

/**
 * Scene dressing that rides on a scroll-edge collider and starts bouncing and cheering faster once
 * something hits it.
 */
public final class Spectator extends BouncingEntity {
	private float bobPhase;
	private float speed;
	private Sprite spectatorSprite;
	private Sprite flagSprite;
	private ScrollEdgeCollider movement;
	
	public Spectator(TextureAtlas atlas) {
		spectatorSprite = new Sprite(atlas.a("spectator"));
		spectatorSprite.a(4f, 4f);
		spectatorSprite.d(spectatorSprite.c()/2, spectatorSprite.d()/2);
		
		flagSprite = new Sprite(atlas.a("spectator_flag"));
		flagSprite.a(flagSprite.c()/flagSprite.d() * 2f, 2f);
		flagSprite.d(flagSprite.c()/2, flagSprite.d()/4);
		
		movement = new ScrollEdgeCollider();
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_SPECTATOR;
	}

	@Override
	public void setPosition(float x, float y, float angle) {
		super.setPosition(x, y, angle);
		// The collider sits a fixed height above the spawn point, and draw reads its position
		// rather than the entity's own.
		movement.setPosition(x, y + 1.1428572f);
		speed = 1;
		// A random phase per instance keeps neighbouring spectators from bobbing in step.
		bobPhase = MathUtils.a(0, 10f);
	}

	@Override
	public void draw(t batch, float delta) {
		float spectatorX = movement.position.d;
		float spectatorY = movement.position.e;
		
		float time = CowController.cannonWidth + bobPhase;
		time *= speed;
		
		// Only after a hit (speed 3.5) does the figure bob; at the reset speed of 1 it stands
		// still.
		if (speed > 1){
			spectatorY += MathUtils.a(time * 5) * 0.2f;
		}
		
		spectatorSprite.e(scaleY, 1);
		spectatorSprite.b(spectatorX - spectatorSprite.e(), spectatorY - spectatorSprite.f());
		spectatorSprite.a(batch);

		flagSprite.e(scaleY, 1);
		// The flag is placed relative to the figure, so it follows the bob and the horizontal flip
		// from scale.
		flagSprite.b(spectatorX - flagSprite.e() - scaleY * 4f/4, spectatorY - flagSprite.f() - 1);
		flagSprite.b(MathUtils.a(time * 7) * 30f);
		flagSprite.a(batch);
	}

	@Override
	public void onHit(Obstacle other) {
		startBounce();
		speed = 3.5f;
	}

	@Override
	public int getLayer() {
		return Layer.LOWER;
	}
	
	@Override
	public Collidable getHitbox() {
		return movement;
	}
	
	@Override
	public Node getNode() {
		return EntityType.TYPE_SPECTATOR;
	}
}
