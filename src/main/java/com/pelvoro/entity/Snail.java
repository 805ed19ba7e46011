/*
 * Snail that crawls left along the terrain until hit, then hides in its shell. updateMovement
 * moves the collider, and draw lays the body and shell sprites over it with a breathing stretch.
 * When hidden, only the shell is drawn, with a brief pop.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class Snail implements Actor {
    private Sprite bodySprite, shellSprite;
    private CircleCollider hitbox;

    private boolean hidden;
    private float hideTimer;

    public Snail(TextureAtlas atlas) {
        TextureRegion body = atlas.findRegion("snail");
        TextureRegion shell = atlas.findRegion("snail_shell");
        // The shell is scaled against the body's 2.5 width by the ratio of their region widths, so
        // both keep the same texel size.
        float shellSize = shell.regionWidth / (float)body.regionWidth * 2.5f;

        bodySprite = new Sprite(body);
        bodySprite.setSize(2.5f, 2.5f / (bodySprite.getWidth() / bodySprite.getHeight()));
        bodySprite.setOrigin(bodySprite.getWidth() / 2, bodySprite.getHeight() / 2);
        shellSprite = new Sprite(shell);
        shellSprite.setSize(shellSize, shellSize / (shellSprite.getWidth() / shellSprite.getHeight()));
        // The shell pivot is offset from its centre so the shell rocks about a point nearer the
        // body.
        shellSprite.setOrigin(shellSprite.getWidth() / 2 - 0.3125f, shellSprite.getHeight() / 2 - 0.5882353f);

        hitbox = new CircleCollider(1.25f);
    }

    public EntityType getType() {
        return EntityType.TYPE_SNAIL;
    }

    public void setPosition(float x, float y, float rot) {
        // The same 1.136 lift is used in updateMovement, so placement and crawling agree on
        // height.
        y += 1.1363636f;
        hitbox.setPositionAndRotation(x, y, rot);
        hidden = false;
    }

    public void draw(SpriteBatch batch, float elapsed) {
        if (hidden) {
            hideTimer += elapsed * 3;
            // Scale goes from 1.6 down to 1 over a third of a second.
            shellSprite.setScale(Math.max(1, 1.6f - hideTimer * 0.6f));
            shellSprite.draw(batch);
        } else {
            // A shared ±1 pulse: it shifts the body origin by 0.15, stretches the body's width by
            // 10% and nudges the shell's rotation.
            float phase = MathUtils.sin(CowController.cannonWidth * 3);
            hitbox.draw(bodySprite);
            bodySprite.setOrigin(bodySprite.getWidth() / 2 - 0.15f * phase, bodySprite.getOriginY());
            hitbox.draw(shellSprite);
            bodySprite.setScale(1 + phase * 0.1f, 1);
            // Adds to whatever rotation the shell already has.
            shellSprite.setRotation(shellSprite.rotation + phase * 3);

            bodySprite.draw(batch);
            shellSprite.draw(batch);
        }
    }

    @Override
    public void onHit(Obstacle obst) {
        hidden = true;
        hideTimer = 0;
        // The shell is placed here, once, 0.625 lower; draw does not move it while hidden.
        hitbox.drawOffset(shellSprite, 0, -0.625f);
    }

    public void updateMovement(LevelSegmentManager levels, float elapsed) {
        if (!hidden) {
            // Crawls left at 0.75 units per second. Example: x 20 with elapsed 0.1 gives 19.925.
            float y, x = hitbox.position.x - 0.75f * elapsed;
            World segment = levels.segmentAt(x);
            y = segment.terrain.heightAt(x) + 1.1363636f;

            // Height and tilt are taken from the terrain segment under the new x.
            hitbox.setPositionAndRotation(x, y, segment.terrain.lowerEdgeAt(x));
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
