/*
 * Sign with a random short message drawn centred over it. setPosition raises it one unit, places
 * the collider and sprite, works out the text box and picks the message. draw paints the board and
 * then the wrapped text.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.HAlignment;

public final class Sign implements Obstacle {
    private Sprite sprite;

    private ScrollEdgeCollider hitbox;
    private BitmapFont font;
    private String message;
    private float textX, textY;
    private float width;

    public Sign(Repository repo, TextureAtlas atlas) {
        sprite = new Sprite(atlas.findRegion("sign"));
        // 5 units tall, with the width following the region's aspect ratio.
        sprite.setSize(sprite.getWidth() / sprite.getHeight() * 5f, 5);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        width = sprite.getWidth();
        hitbox = new ScrollEdgeCollider();

        font = repo.obtainCache();
        font.setColor(.4f, 0.25f, 0.25f, 1);
        // Scales the font so the line height it reports now becomes 5/6 of a unit, a sixth of the
        // sign's height.
        font.setScale(5 / font.data.lineHeight / 6);
    }

    public EntityType getType() {
        return EntityType.TYPE_SIGN;
    }

    public void setPosition(float x, float y, float rot) {
        y += 1;
        hitbox.setPosition(x, y);
        sprite.setPosition(x - sprite.getOriginX(), y - sprite.getOriginY());
        textX = x - width / 2;
        // The text box spans the board's full width from its left edge, with its top 1.85 above
        // the board's centre.
        textY = y + 1.85f;

        // random(10) is inclusive, so all 11 cases can come up and message is always set.
        switch (MathUtils.random(10)) {
            case 0: message = "Moo!"; break;
            case 1: message = "Eat more fish"; break;
            case 2: message = "No cowtipping!"; break;
            case 3: message = "Go cows!"; break;
            case 4: message = "Bubble sux :)"; break;
            case 5: message = "3=8"; break;
            case 6: message = "Have you mooed today?"; break;
            case 7: message = "For the herd!"; break;
            case 8: message = "Get CowCannon"; break;
            case 9: message = "Get CowBoat"; break;
            case 10: message = "Please rate this app"; break;
        }
    }

    public void draw(SpriteBatch batch, float elapsed) {
        sprite.draw(batch);
        // Wraps within the board width, centred.
        font.drawWrapped(batch, message, textX, textY, width, HAlignment.CENTER);
    }

    public void onHit(Obstacle obst) {}

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_SIGN;
    }
}
