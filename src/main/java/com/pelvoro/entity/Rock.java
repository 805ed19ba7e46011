/*
 * Rock that sinks, jitters and squashes for one second after a hit, then settles back. shakeTimer
 * counts down from 1 and drives all three effects.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;

public final class Rock implements Obstacle {
    private Sprite sprite;
    private float shakeTimer = 0;
    private CircleCollider hitbox;

    public Rock(TextureAtlas atlas, float scale) {
        Array rocks = atlas.findRegions("rock");

        sprite = new Sprite((TextureRegion) rocks.get(MathUtils.random(0, rocks.size - 1)));
        sprite.setSize(scale, scale);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);

        // A radius of width / 2.5 keeps the collision circle inside the sprite.
        hitbox = new CircleCollider(sprite.getWidth() / 2.5f);
    }

    public EntityType getType() {
        return EntityType.TYPE_ROCK;
    }

    public void setPosition(float x, float y, float rot) {
        // Seated 0.1 below the placement point.
        hitbox.setPositionAndRotation(x, y - 0.1f, rot);
        hitbox.draw(sprite);

        shakeTimer = 0;
    }

    public void draw(SpriteBatch batch, float elapsed) {
        float y = 0, angle = hitbox.rotation;
        if (shakeTimer > 0) {
            shakeTimer = Math.max(0, shakeTimer - elapsed);
            // Over the one second shake the rock eases down from rest to 0.4 below it at mid shake
            // and returns to 0 when it ends.
            y = (MathUtils.cos(6.2831855f * shakeTimer) - 1) * 0.2f;
            // Jitter of up to ±10 degrees that fades with the timer.
            angle += MathUtils.sin(CowController.cannonWidth * 20) * shakeTimer * 10;
        }

        hitbox.drawCenteredOffset(sprite, 0, y);
        // The rock is squashed to 0.75 at the hit and grows back to 1 as the timer runs out.
        sprite.setScale(1 - shakeTimer * 0.25f);
        sprite.setRotation(angle);
        sprite.draw(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        // A new hit restarts the full one-second shake.
        shakeTimer = 1;
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_ROCK;
    }
}
