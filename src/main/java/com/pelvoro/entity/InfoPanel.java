/*
 * Scrolling info strip: a 1 × 100 sprite that tiles the info texture along V and scrolls it each
 * frame. Its collider is a ScrollEdgeCollider, and hits cause no change.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.pelvoro.TextureId;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;

public final class InfoPanel implements Obstacle {
    private Texture texture;
    private Sprite sprite;
    private ScrollEdgeCollider hitbox;

    public InfoPanel(Repository repo) {
        texture = repo.getTexture(TextureId.INFO);
        // Width over height of the texture, used to fit copies of it down the strip without
        // stretching.
        float ratio = texture.getWidth() / (float)texture.getHeight();
        sprite = new Sprite(texture);
        sprite.setSize(1, 100);
        // The origin is 2 units above the bottom edge, so setPosition puts the strip's base 2
        // below y.
        sprite.setOrigin(sprite.getWidth() / 2, 2);
        // V2 = ratio × 100 fits that many texture copies, each 1/ratio tall, into the 100-unit
        // height. Example: a 64×32 texture gives 200 copies 0.5 tall.
        sprite.setV2(ratio * (sprite.getHeight() / sprite.getWidth()));

        hitbox = new ScrollEdgeCollider();
    }

    public EntityType getType() {
        return EntityType.TYPE_INFO;
    }

    public void setPosition(float x, float y, float rot) {
        hitbox.setPosition(x, y);
        sprite.setPosition(x - sprite.getOriginX(), y - sprite.getOriginY());
    }

    public void draw(SpriteBatch batch, float elapsed) {
        // Moving both V bounds by the same amount keeps the tile count fixed and scrolls one
        // texture copy per second.
        sprite.setV(sprite.v + elapsed);
        sprite.setV2(sprite.v2 + elapsed);
        sprite.draw(batch);
    }

    public void onHit(Obstacle obst) {}

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_INFO;
    }
}
