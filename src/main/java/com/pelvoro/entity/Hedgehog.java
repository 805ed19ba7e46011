/*
 * Hedgehog walker that reuses GroundObstacle's patrol and shows a hide frame once hit. setPosition
 * puts the walk frame back for reuse, and draw mirrors the sprite by walk direction or plays a
 * shrinking pop after a hit.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.collision.Collidable;

public final class Hedgehog extends GroundObstacle {
    private Sprite sprite;
    private TextureRegion walkSprite;
    private TextureRegion hideSprite;

    public Hedgehog(TextureAtlas textures) {
        // Radius 1.625, kept 1.91 above the ground, patrolling ±3 around its random centre.
        super(1.625f, 1.9117646f, 3);
        walkSprite = textures.findRegion("hedgehog_walk");
        hideSprite = textures.findRegion("hedgehog_hide");

        sprite = new Sprite(walkSprite);
        // 3.25 is twice the hitbox radius, so the sprite covers the collision circle.
        sprite.setSize(3.25f, 3.25f);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_HEDGEHOG;
    }

    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        sprite.setRegion(walkSprite);
    }

    public void draw(SpriteBatch batch, float elapsed) {
        hitbox.draw(sprite);
        // hitTimer grows at 2 per second, so the scale falls from 1.4 to 1 over 0.5 s and then
        // stays at 1.
        if (hit) {
            hitTimer += elapsed * 2;
            sprite.setScale(Math.max(1, 1.4f - hitTimer * 0.4f));
        } else {
            // velocity is ±1, so this mirrors the sprite horizontally to face its walking
            // direction.
            sprite.setScale(velocity, 1);
        }
        sprite.draw(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        super.onHit(obst);
        sprite.setRegion(hideSprite);
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    /**
     * Returns the same EntityType constant as getType, used here as the Node.
     */
    public Node getNode() {
        return EntityType.TYPE_HEDGEHOG;
    }
}
