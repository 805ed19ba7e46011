package com.pelvoro.entity;

import static com.pelvoro.gameplay.CowController.cannonWidth;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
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

        ab sleighRegion = textureAtlas.a("gift_sleigh");
        ab giftRegion = textureAtlas.a("gift");

        // The gift size is the ratio of the two regions' D values times 2.7. A gift half as large
        // as the sleigh gives 1.35.
        float scale = (giftRegion.D / (float) sleighRegion.D) * 3 * 0.9f;

        sleighSprite = new Sprite(sleighRegion);
        sleighSprite.a(3, 3 / (sleighSprite.c() / sleighSprite.d()));
        sleighSprite.d(sleighSprite.c() / 2, sleighSprite.d() / 2 + 0.3f);

        giftSprite = new Sprite(giftRegion);
        giftSprite.a(scale, scale / (giftSprite.c() / giftSprite.d()));
        giftSprite.d(giftSprite.c() / 2, giftSprite.d() / 2 - 1.2f + 0.3f);

        body = new CircleCollider(1.5f);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_GIFT;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        // The same offset is used in updateMovement. Keep both equal or the gift jumps on its
        // first update.
        float sleighBottom = 1.3636364f;
        body.setPositionAndRotation(x, y + sleighBottom, z);
        released = false;
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        // Once released, it stops following the terrain and stays where it was.
        if (!released) {
            // Moves 0.75 per unit of delta, taking terrain height and angle at the new position.
            float x = body.position.d - 0.75f * delta;
            World world = levelSegmentManager.segmentAt(x);
            float height = world.level.heightAt(x) + 1.3636364f;
            float rotation = world.level.lowerEdgeAt(x);
            body.setPositionAndRotation(x, height, rotation);
        }
    }

    @Override
    public void draw(t spriteBatch, float delta) {
        if (released) {
            fallTime += delta * 3f;
            // Starts at 1.6 and drops to 1 once fallTime reaches 1, then stays clamped at 1.
            sleighSprite.c(Math.max(1, 1.6f - fallTime * 0.6f));
            sleighSprite.a(spriteBatch);
        } else {
            float wave = MathUtils.a(cannonWidth * 3);
            body.draw(sleighSprite);
            sleighSprite.d(sleighSprite.c() / 2 - 0.15f * wave, sleighSprite.f());
            body.draw(giftSprite);
            sleighSprite.e(1 + 0.1f * wave, 1f);

            // Tilts ±3 around giftSprite.w as the wave runs.
            giftSprite.b(giftSprite.w + wave * 3);

            giftSprite.a(spriteBatch);
            sleighSprite.a(spriteBatch);
        }
    }

    @Override
    public void onHit(Obstacle other) {
        // The gift is no longer drawn after release, only the sleigh.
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
