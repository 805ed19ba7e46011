/*
 * Snowman walker that reuses GroundObstacle's patrol and switches to a shorter destroyed frame
 * when hit. setPosition restores the standing frame and size for reuse, and draw mirrors by walk
 * direction or plays the hit pop.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.collision.Collidable;

public final class Snowman extends GroundObstacle {
    private Sprite sprite;
    private TextureRegion standingSprite;
    private TextureRegion destroyedSprite;

    public Snowman(TextureAtlas textures) {
        // Radius 1.825, kept 2.57 above the ground, patrolling ±2.
        super(1.825f, 2.5657895f, 2);
        standingSprite = textures.findRegion("snowman");
        destroyedSprite = textures.findRegion("snowman_destroyed");

        sprite = new Sprite(standingSprite);
        sprite.setSize(3.65f, 4.875f);
        // The origin stays at the standing size's centre even after onHit shortens the sprite.
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_SNOWMAN;
    }

    @Override
    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        sprite.setRegion(standingSprite);
        // The size must be reset here because onHit shortens the sprite.
        sprite.setSize(3.65f, 4.875f);
    }

    public void draw(SpriteBatch batch, float elapsed) {
        hitbox.draw(sprite);

        if (hit) {
            hitTimer += elapsed * 2;
            // Pops from 1.4 down to 1 over half a second after a hit.
            sprite.setScale(Math.max(1, 1.4f - hitTimer * 0.4f));
        } else {
            sprite.setScale(velocity, 1);
        }

        sprite.draw(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        super.onHit(obst);
        sprite.setRegion(destroyedSprite);
        // Same width, height cut to 2.5 for the knocked-down frame.
        sprite.setSize(3.65f, 2.5f);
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
