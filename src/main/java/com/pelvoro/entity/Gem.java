/*
 * Shows a collectable gem that sparkles at random intervals until hit; after that it plays a burst
 * and a particle effect in place of the gem. setPosition places the sprite, the burst and the
 * particles at the new point and lets any effect still running from an earlier use wind down. It
 * also picks a new sparkle delay. draw picks the idle or the collected path from the collected
 * flag, which onHit sets and setPosition clears.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.almevia.SpinFader;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;

public final class Gem implements Obstacle {


    private CircleCollider body;

    // Draw
    private Sprite gemSprite;
    private SpinFader sparkle;
    private SpinFader burst;
    private ParticleEffect gemAnimation;

    // Internal
    private boolean collected = false;
    private float sparkleTimer;

    public Gem(Repository repository, TextureAtlas textureAtlas) {
        Array gemFrames = textureAtlas.findRegions("gem");
        // Picks one random gem frame at construction; the same frame is kept across later
        // setPosition calls.
        gemSprite = new Sprite((TextureRegion) gemFrames.get(MathUtils.random(0, gemFrames.size - 1)));
        float width = 3;
        gemSprite.setSize(width, width);
        gemSprite.setOrigin(gemSprite.getWidth() / 2, gemSprite.getHeight() / 2);

        sparkle = new SpinFader(textureAtlas.findRegion("sparkle"), width);
        sparkle.setDuration(5);
        sparkle.spin = 180;

        // The burst is size 10, far larger than the 3-unit gem and sparkle.
        burst = new SpinFader(textureAtlas.findRegion("sparkle"), 10f);

        gemAnimation = repository.createSprite(ParticleId.GEM, textureAtlas);

        body = new CircleCollider(gemSprite.getWidth() / 2);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_GEM;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        body.setPositionAndRotation(x, y, z);
        body.draw(gemSprite);
        body.drawCentered(burst);
        gemAnimation.setPosition(x, y);
        // Runs gemAnimation.allowCompletion() only when gemAnimation.isComplete() is false.
        if (!gemAnimation.isComplete()) {
            gemAnimation.allowCompletion();
        }
        // The delay between sparkles is random, from 1.125 to 1.875 seconds.
        sparkleTimer = MathUtils.random(0.75f, 1.25f) * 1.5f;
        collected = false;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {
        if (collected) {
            burst.draw(spriteBatch, delta);
            gemAnimation.draw(spriteBatch, delta);
        } else {
            sparkleTimer -= delta;
            // When the timer runs out, the sparkle moves to a random spot up to 0.75 either side
            // of the centre and up to 0.75 above it. It is then restarted and the delay is drawn
            // again.
            if (sparkleTimer <= 0) {
                // Every once and a while, make a sparkle!
                body.drawCenteredOffset(sparkle, MathUtils.random(-0.75f, 0.75f), MathUtils.random(0, 0.75f));
                sparkle.start();
                sparkleTimer = MathUtils.random(0.75f, 1.25f) * 1.5f;
            }
            gemSprite.draw(spriteBatch);
            // Drawn after the gem so the sparkle shows on top.
            sparkle.draw(spriteBatch, delta);

        }
    }

    @Override
    public void onHit(Obstacle other) {
        // Every hit restarts both effects, including hits after the gem has been collected.
        collected = true;
        gemAnimation.start();
        burst.start();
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
        return EntityType.TYPE_GEM;
    }
}
