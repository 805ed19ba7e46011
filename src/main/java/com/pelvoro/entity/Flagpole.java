/*
 * Places a static pole whose flag stays hidden until the first hit and then unfurls from the pole.
 * onHit raises the flag and restarts its progress. draw advances that progress and positions the
 * waving flag, then draws the pole over it. There is no movement step; setPosition alone places
 * the collider and the pole.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.brirerel.Wave;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;

public final class Flagpole implements Obstacle {


    private ScrollEdgeCollider body;

    // Draw
    private Sprite poleSprite;
    private Wave flag;


    // Internal
    private boolean flagRaised = false;
    private float raiseProgress = 0;


    public Flagpole(TextureAtlas textureAtlas) {
        poleSprite = new Sprite(textureAtlas.findRegion("flagpole"));
        float height = 6;
        poleSprite.setSize(poleSprite.getWidth() / poleSprite.getHeight() * height, height);
        poleSprite.setOrigin(poleSprite.getWidth() / 2, poleSprite.getHeight() / 2);

        flag = new Wave(textureAtlas.findRegion("flag"));
        flag.speed = 4 * 2;
        flag.amplitude = 0.15f;

        body = new ScrollEdgeCollider();
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_FLAG;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        float poleBottomY = 2f;
        // The collider point and the pole's centre sit 2 units above the given y.
        float poleY =  y + poleBottomY;
        body.setPosition(x, poleY);
        poleSprite.setPosition(x - poleSprite.getOriginX(), poleY - poleSprite.getOriginY());
        // raiseProgress is left as it is here; onHit zeroes it when the flag is raised again.
        flagRaised = false;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {

        if (flagRaised) {
            // Progress grows 4 per second, so the flag is fully out after 0.25 seconds and then
            // stays at 1.
            raiseProgress = Math.min(1, raiseProgress + delta * 2 * 2);

            flag.setScale(raiseProgress, 1);
            // Shifts the flag right by half its width times progress, so it grows out from the
            // pole. Vertically it sits at the pole top (centre plus half height) less 1.1 flag
            // heights.
            flag.setPosition(body.position.x + flag.getWidth() / 2 * raiseProgress, body.position.y + poleSprite.getHeight() / 2 - flag.getHeight() * 1.1f);
            flag.update(delta);
            flag.draw(spriteBatch);
        }

        // Drawn after the flag, so the pole covers the flag's inner edge.
        poleSprite.draw(spriteBatch);
    }

    @Override
    public void onHit(Obstacle other) {
        flagRaised = true;
        raiseProgress = 0;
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
        return EntityType.TYPE_FLAG;
    }
}
