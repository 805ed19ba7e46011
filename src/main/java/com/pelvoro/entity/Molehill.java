/*
 * Molehill that shows a mound until hit, then swaps to a burst and a particle effect. The sprite,
 * burst and effect are all placed once in setPosition, since the hill never moves. setPosition
 * also clears the trigger so an instance can be reused.
 */
package com.pelvoro.entity;

import com.almevia.SpinFader;
import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;

public final class Molehill implements Obstacle {
    private Sprite sprite;
    private SpinFader burst;
    private ParticleEffect effect;

    private CircleCollider hitbox;
    private boolean triggered = false;

    public Molehill(Repository repo, TextureAtlas atlas) {
        Array mounds = atlas.findRegions("molehill");
        // Picks one mound variant at random; MathUtils.random is inclusive, so the atlas needs at
        // least one "molehill" region.
        sprite = new Sprite((TextureRegion) mounds.get(MathUtils.random(0, mounds.size - 1)));
        sprite.setSize(3, 3);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);

        burst = new SpinFader(atlas.findRegion("burst"), 8);
        burst.setColor(1, 1, 1, 0.5f);

        effect = repo.createSprite(ParticleId.MOLEHILL, atlas);

        // Radius 1.5 covers the 3-unit mound.
        hitbox = new CircleCollider(sprite.getWidth() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_MOLEHILL;
    }

    public void setPosition(float x, float y, float rot) {
        hitbox.setPositionAndRotation(x, y, rot);
        hitbox.draw(sprite);
        hitbox.drawCentered(burst);

        effect.setPosition(x, y);

        if (!effect.isComplete()) {
            // A leftover effect from the last placement is allowed to finish instead of being cut
            // off.
            effect.allowCompletion();
        }

        triggered = false;
    }

    public void draw(SpriteBatch batch, float elapsed) {
        // Once triggered the mound is no longer drawn, only the burst and the particles.
        if (triggered) {
            burst.draw(batch, elapsed);
            effect.draw(batch, elapsed);
        } else {
            sprite.draw(batch);
        }
    }

    @Override
    public void onHit(Obstacle obst) {
        triggered = true;
        // Each hit restarts both the effect and the burst.
        effect.start();
        burst.start();
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_MOLEHILL;
    }
}
