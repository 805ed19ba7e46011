/*
 * Plant that sways gently around its placement angle and, when hit, whips back and forth with
 * shrinking swings for four seconds. setPosition randomises the sway phase, whip strength and size
 * so copies of it differ.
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

public final class Plant implements Obstacle {
    private Sprite sprite;
    private float swayPhase = 0;
    private float baseRotation = 0;
    private float bendAmount = 1;
    private float bendSpeed = 0;
    private boolean bending = false;

    private CircleCollider hitbox;

    public Plant(TextureAtlas atlas, float scale) {
        Array plants = atlas.findRegions("plant");

        sprite = new Sprite((TextureRegion) plants.get(MathUtils.random(0, plants.size - 1)));
        sprite.setSize(scale, scale);
        // A bottom-centre origin makes rotation pivot at the base.
        sprite.setOrigin(sprite.getWidth() / 2, 0);
        hitbox = new CircleCollider(sprite.getWidth() / 3);
    }

    public EntityType getType() {
        return EntityType.TYPE_PLANT;
    }

    public void setPosition(float x, float y, float rot) {
        // The collision circle, a third of the width in radius, is centred a third of the height
        // below the placement point.
        hitbox.setPositionAndRotation(x, y - sprite.getHeight() / 3, rot);
        hitbox.draw(sprite);

        baseRotation = rot;
        swayPhase = MathUtils.random(0f, 5f);
        // Peak whip angle in degrees, scaled down as the whip runs.
        bendSpeed = MathUtils.random(60f, 75f);

        bendAmount = 1;
        bending = false;

        sprite.setScale(MathUtils.random(0.95f, 1.05f));
    }

    public void draw(SpriteBatch batch, float elapsed) {
        // Sways ±5 degrees around the placement angle, phase-shifted per plant.
        float angle = baseRotation + MathUtils.sin(CowController.cannonWidth + swayPhase) * 5f;

        if (bending) {
            if (bendAmount < 1) {
                // bendAmount climbs 0.25 per second, so a whip lasts 4 s.
                bendAmount = Math.min(1, bendAmount + elapsed * 0.25f);
                // Two full swings whose size shrinks as 1 − bendAmount. Example: at 0.125 the sine
                // term is 1, so with bendSpeed 70 the plant leans 61.25 degrees.
                angle -= MathUtils.sinDeg(720 * bendAmount) * bendSpeed * (1 - bendAmount);
            } else {
                // The frame after bendAmount reaches 1, the whip ends and only the sway remains.
                bending = false;
            }
        }

        sprite.setRotation(angle);
        sprite.draw(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        bending = true;
        bendAmount = 0;
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_PLANT;
    }
}
