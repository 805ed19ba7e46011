/*
 * Runs a gift riding a sleigh that slides left along the terrain until hit. After the hit it stops
 * moving and only the sleigh is drawn, shrinking from an enlarged pop back to normal size. Until
 * release, updateMovement keeps the collider on the terrain's height and lower edge angle, and
 * draw places both sprites from that collider. onHit sets released and zeroes fallTime, which draw
 * then advances.
 */
package com.pelvoro.entity;

import static com.pelvoro.gameplay.CowController.cannonWidth;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class Gift implements Actor {


    private CircleCollider body;

    // Draw
    private Sprite giftSprite;
    private Sprite sleighSprite;

    private boolean released;

    private float fallTime;

    public Gift(TextureAtlas textureAtlas) {

        TextureRegion sleighRegion = textureAtlas.findRegion("gift_sleigh");
        TextureRegion giftRegion = textureAtlas.findRegion("gift");

        // Sizes the gift against a 3-unit-wide sleigh at 90% of their region width ratio. A gift
        // region half as wide as the sleigh's gives 0.5 × 3 × 0.9 = 1.35 units.
        float scale = (giftRegion.regionWidth / (float) sleighRegion.regionWidth) * 3 * 0.9f;

        sleighSprite = new Sprite(sleighRegion);
        sleighSprite.setSize(3, 3 / (sleighSprite.getWidth() / sleighSprite.getHeight()));
        sleighSprite.setOrigin(sleighSprite.getWidth() / 2, sleighSprite.getHeight() / 2 + 0.3f);

        giftSprite = new Sprite(giftRegion);
        giftSprite.setSize(scale, scale / (giftSprite.getWidth() / giftSprite.getHeight()));
        giftSprite.setOrigin(giftSprite.getWidth() / 2, giftSprite.getHeight() / 2 - 1.2f + 0.3f);

        body = new CircleCollider(1.5f);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_GIFT;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        // This offset must match the one added in updateMovement, or the gift jumps on its first
        // move.
        float sleighBottom = 1.3636364f;
        body.setPositionAndRotation(x, y + sleighBottom, z);
        released = false;
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        if (!released) {
            // Slides left 0.75 units per second.
            float x = body.position.x - 0.75f * delta;
            World world = levelSegmentManager.segmentAt(x);
            float height = world.terrain.heightAt(x) + 1.3636364f;
            float rotation = world.terrain.lowerEdgeAt(x);
            body.setPositionAndRotation(x, height, rotation);
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {
        if (released) {
            fallTime += delta * 3f;
            // fallTime grows 3 per second. The scale starts at 1.6 and drops 0.6 per unit of
            // fallTime: 1.3 at fallTime 0.5, and 1 from fallTime 1 (a third of a second) onward.
            sleighSprite.setScale(Math.max(1, 1.6f - fallTime * 0.6f));
            sleighSprite.draw(spriteBatch);
        } else {
            float wave = MathUtils.sin(cannonWidth * 3);
            body.draw(sleighSprite);
            sleighSprite.setOrigin(sleighSprite.getWidth() / 2 - 0.15f * wave, sleighSprite.getOriginY());
            body.draw(giftSprite);
            sleighSprite.setScale(1 + 0.1f * wave, 1f);

            // Adds wave × 3 degrees on every frame, so the rotation builds up while wave is
            // positive and swings back when it turns negative, rather than tracking wave directly.
            giftSprite.setRotation(giftSprite.rotation + wave * 3);

            // The gift is drawn first so the sleigh appears over it.
            giftSprite.draw(spriteBatch);
            sleighSprite.draw(spriteBatch);
        }
    }

    @Override
    public void onHit(Obstacle other) {
        released = true;
        fallTime = 0;
    }

    @Override
    public int getLayer() {
        return Layer.BACK;
    }

    @Override
    public Collidable getHitbox() {
        return body;
    }

    @Override
    public Node getNode() {
        return EntityType.TYPE_GIFT;
    }
}
