package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.b;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;

public final class Sign implements Obstacle {
    private s sprite;

    private ScrollEdgeCollider hitbox;
    private com.badlogic.gdx.graphics.g2d.b font;
    private String message;
    private float textX, textY;
    private float width;

    public Sign(Repository repo, u atlas) {
        sprite = new s(atlas.a("sign"));
        // Height fixed at 5 with width following the texture aspect ratio.
        sprite.a(sprite.c() / sprite.d() * 5f, 5);
        sprite.d(sprite.c() / 2, sprite.d() / 2);
        width = sprite.c();
        hitbox = new ScrollEdgeCollider();

        font = repo.obtainCache();
        font.a(.4f, 0.25f, 0.25f, 1);
        // Font scaled so its line height becomes 5/6 world units.
        font.a(5 / font.c.f / 6);
    }

    public EntityType getType() {
        return EntityType.TYPE_SIGN;
    }

    public void setPosition(float x, float y, float rot) {
        // Sign stands one unit above the given point; hitbox and text use the raised position.
        y += 1;
        hitbox.setPosition(x, y);
        sprite.b(x - sprite.e(), y - sprite.f());
        // Text box spans the sign width starting at its left edge, drawn near the top.
        textX = x - width / 2;
        textY = y + 1.85f;

        // A new message is chosen on every spawn so reused signs vary.
        switch (b.a(10)) {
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

    public void draw(t batch, float elapsed) {
        sprite.a(batch);
        font.a(batch, message, textX, textY, width, com.badlogic.gdx.graphics.g2d.e.b);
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
