package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.pelvoro.collision.Collidable;

public final class Hedgehog extends GroundObstacle {
    private s sprite;
    private ab walkSprite;
    private ab hideSprite;

    public Hedgehog(u textures) {
        // Radius 1.625, sprite centre 1.91 above ground, wanders up to 3 units either side of
        // spawn.
        super(1.625f, 1.9117646f, 3);
        walkSprite = textures.a("hedgehog_walk");
        hideSprite = textures.a("hedgehog_hide");

        sprite = new s(walkSprite);
        sprite.a(3.25f, 3.25f);
        sprite.d(sprite.c() / 2, sprite.d() / 2);
    }

    public EntityType getType() {
        return EntityType.TYPE_HEDGEHOG;
    }

    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        // Reset to the walking frame because a previous hit left the hiding frame set.
        sprite.a(walkSprite);
    }

    public void draw(t batch, float elapsed) {
        hitbox.draw(sprite);
        if (hit) {
            hitTimer += elapsed * 2;
            // Hit pop: scale starts at 1.4 and shrinks back to 1 over half a second, then stays at
            // 1.
            sprite.c(Math.max(1, 1.4f - hitTimer * 0.4f));
        } else {
            // Flip horizontally by walking direction through the sign of velocity.
            sprite.e(velocity, 1);
        }
        sprite.a(batch);
    }

    @Override
    public void onHit(Obstacle obst) {
        super.onHit(obst);
        sprite.a(hideSprite);
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_HEDGEHOG;
    }
}
