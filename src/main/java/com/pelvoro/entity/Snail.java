package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.b;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class Snail implements Actor {
    private s bodySprite, shellSprite;
    private CircleCollider hitbox;

    private boolean hidden;
    private float hideTimer;

    public Snail(u atlas) {
        ab body = atlas.a("snail");
        ab shell = atlas.a("snail_shell");
        // Shell size keeps its pixel size relative to the body when the body is drawn 2.5 wide.
        float shellSize = shell.D / (float)body.D * 2.5f;

        bodySprite = new s(body);
        bodySprite.a(2.5f, 2.5f / (bodySprite.c() / bodySprite.d()));
        bodySprite.d(bodySprite.c() / 2, bodySprite.d() / 2);
        shellSprite = new s(shell);
        shellSprite.a(shellSize, shellSize / (shellSprite.c() / shellSprite.d()));
        // Shell origin shifted off centre so it sits on the body's back rather than its middle.
        shellSprite.d(shellSprite.c() / 2 - 0.3125f, shellSprite.d() / 2 - 0.5882353f);

        hitbox = new CircleCollider(1.25f);
    }

    public EntityType getType() {
        return EntityType.TYPE_SNAIL;
    }

    public void setPosition(float x, float y, float rot) {
        // Raised so the 1.25 radius hitbox rests on the ground; the same offset is used when
        // moving.
        y += 1.1363636f;
        hitbox.setPositionAndRotation(x, y, rot);
        hidden = false;
    }

    public void draw(t batch, float elapsed) {
        if (hidden) {
            hideTimer += elapsed * 3;
            // Shell pops to 1.6 scale when hidden, shrinking back to 1 within a third of a second.
            shellSprite.c(Math.max(1, 1.6f - hideTimer * 0.6f));
            shellSprite.a(batch);
        } else {
            // One oscillation drives the crawl stretch and the shell rocking.
            float phase = b.a(CowController.cannonWidth * 3);
            hitbox.draw(bodySprite);
            // Moving the origin with the phase makes the stretch pivot shift, giving a crawling
            // squash.
            bodySprite.d(bodySprite.c() / 2 - 0.15f * phase, bodySprite.f());
            hitbox.draw(shellSprite);
            bodySprite.e(1 + phase * 0.1f, 1);
            shellSprite.b(shellSprite.w + phase * 3);

            bodySprite.a(batch);
            shellSprite.a(batch);
        }
    }

    @Override
    public void onHit(Obstacle obst) {
        hidden = true;
        hideTimer = 0;
        // Shell is placed once on hit because a hidden snail no longer moves.
        hitbox.drawOffset(shellSprite, 0, -0.625f);
    }

    public void updateMovement(LevelSegmentManager levels, float elapsed) {
        if (!hidden) {
            // Crawls left at 0.75 units per second and follows the terrain height and slope.
            float y, x = hitbox.position.d - 0.75f * elapsed;
            World segment = levels.segmentAt(x);
            y = segment.level.heightAt(x) + 1.1363636f;

            hitbox.setPositionAndRotation(x, y, segment.level.lowerEdgeAt(x));
        }
    }

    public int getLayer() {
        return Layer.MAIN;
    }

    public Collidable getHitbox() {
        return hitbox;
    }

    public Node getNode() {
        return EntityType.TYPE_SNAIL;
    }
}
