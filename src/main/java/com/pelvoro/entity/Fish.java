/*
 * Animates a fish that stays put until it is hit, then drifts away from whatever hit it. onHit
 * sets direction and a recoil of 10. updateMovement spends the recoil on horizontal motion. draw
 * uses the same recoil to shrink the sprite, which then grows back as the recoil fades.
 */
package com.pelvoro.entity;

import static com.pelvoro.gameplay.CowController.cannonWidth;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.level.LevelSegmentManager;

public final class Fish implements Actor {


    private CircleCollider body;

    // Draw
    private Sprite fishSprite;

    // Internal
    private float recoil;
    private float direction = 1;

    public Fish(TextureAtlas textureAtlas) {
        fishSprite = new Sprite(textureAtlas.findRegion("fish"));
        float width = 2;
        // Keeps the region's aspect ratio. The sprite is still region-sized at this point, so the
        // height is 2 divided by its width-to-height ratio.
        fishSprite.setSize(width, width / (fishSprite.getWidth() / fishSprite.getHeight()));
        fishSprite.setOrigin(fishSprite.getWidth() / 2, fishSprite.getHeight() / 2);

        body = new CircleCollider(4f);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_FISH;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        // Spawns up to one unit below the given y.
        body.setPositionAndRotation(x, y - MathUtils.random(0f, 1f), 0);
        recoil = 0;
        direction = 1;
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        // Drift away after a hit until the recoil fades or the ground gets too high
        if (recoil > 0) {
            // A recoil of 10 fading at 4 per second reaches zero after 2.5 seconds.
            recoil -= delta * 4f;
            if (recoil <= 0) {
                return;
            }
            Vector2 position = body.position;
            float level = levelSegmentManager.segmentAt(position.x).terrain.heightAt(position.x);
            // Ends the drift once the terrain comes within 2 units of the fish.
            if (level + 2f > position.y) {
                recoil = 0;
                return;
            }
            // direction 1 (the obstacle is at or to the right of the fish) moves it left, and -1
            // moves it right. Speed falls as the recoil fades.
            position.x -= recoil * direction * delta;
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {
        // Bob and tilt gently over time.
        float wave = MathUtils.sin(cannonWidth / 2 + body.position.x);
        // Using x as the phase makes fish at different positions bob out of step.
        body.drawCenteredOffset(fishSprite, 0, wave * 0.2f);
        fishSprite.setRotation(-wave * 4);

        // Scale is 1 right after a hit (recoil 10) and 1.25 at rest (recoil 0). A negative
        // direction mirrors the sprite.
        float size = 1 + (1 - recoil / 10) * 0.25f;
        fishSprite.setScale(direction * size, size);

        fishSprite.draw(spriteBatch);
    }

    @Override
    public void onHit(Obstacle other) {
        if (other.getHitbox().getBounds().x < body.position.x) {
            direction = -1;
        } else {
            direction = 1;
        }
        recoil = 10;
    }

    @Override
    public int getLayer() {
        return Layer.MIDDLE;
    }

    @Override
    public Collidable getHitbox() {
        return body;
    }

    @Override
    public Node getNode() {
        return EntityType.TYPE_FISH;
    }
}
