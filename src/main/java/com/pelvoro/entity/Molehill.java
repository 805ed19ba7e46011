package com.pelvoro.entity;

import com.almevia.SpinFader;
import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.utils.a_2;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;

public final class Molehill implements Obstacle {
    private s sprite;
    private SpinFader burst;
    private h effect;

    private CircleCollider hitbox;
    private boolean triggered = false;

    public Molehill(Repository repo, u atlas) {
        a_2 mounds = atlas.b("molehill");
        // Picks one mound frame at random, inclusive of the last index.
        sprite = new s((ab) mounds.a(b.a(0, mounds.b - 1)));
        sprite.a(3, 3);
        sprite.d(sprite.c() / 2, sprite.d() / 2);

        burst = new SpinFader(atlas.a("burst"), 8);
        burst.b(1, 1, 1, 0.5f);

        effect = repo.createSprite(ParticleId.MOLEHILL, atlas);

        hitbox = new CircleCollider(sprite.c() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_MOLEHILL;
    }

    public void setPosition(float x, float y, float rot) {
        hitbox.setPositionAndRotation(x, y, rot);
        // Sprite and burst are placed once here because a molehill never moves after spawning.
        hitbox.draw(sprite);
        hitbox.drawCentered(burst);

        effect.a(x, y);

        // Stop any effect still playing from a previous use of this instance.
        if (!effect.e()) {
            effect.d();
        }

        // Cleared so a reused molehill draws its mound again instead of the burst.
        triggered = false;
    }

    public void draw(t batch, float elapsed) {
        // Once triggered the mound is replaced by the burst and particles for the rest of its
        // life.
        if (triggered) {
            burst.draw(batch, elapsed);
            effect.a(batch, elapsed);
        } else {
            sprite.a(batch);
        }
    }

    @Override
    public void onHit(Obstacle obst) {
        triggered = true;
        effect.a();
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
