package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.pelvoro.collision.Collidable;

public final class Snowman extends GroundObstacle {
    private s sprite;
    private ab standingSprite;
    private ab destroyedSprite;

    public Snowman(u textures) {
        // Radius 1.825, centre 2.57 above ground, patrols up to 2 units either side.
        super(1.825f, 2.5657895f, 2);
        standingSprite = textures.a("snowman");
        destroyedSprite = textures.a("snowman_destroyed");

        sprite = new s(standingSprite);
        sprite.a(3.65f, 4.875f);
        sprite.d(sprite.c() / 2, sprite.d() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_SNOWMAN;
    }

    @Override
    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        sprite.a(standingSprite);
        // Size restored here because a hit shrinks the sprite to the shorter destroyed frame.
        sprite.a(3.65f, 4.875f);
    }

    public void draw(t batch, float elapsed) {
        hitbox.draw(sprite);

        if (hit) {
            hitTimer += elapsed * 2;
            // Hit pop scales from 1.4 back to 1 over half a second.
            sprite.c(Math.max(1, 1.4f - hitTimer * 0.4f));
        } else {
            sprite.e(velocity, 1);
        }

        sprite.a(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        super.onHit(obst);
        sprite.a(destroyedSprite);
        // The destroyed frame is drawn at half height, 2.5 instead of 4.875.
        sprite.a(3.65f, 2.5f);
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_SNOWMAN;
    }
}
