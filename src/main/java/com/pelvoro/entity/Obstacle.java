/*
 * Contract for placed world objects: placed with setPosition, drawn each frame, told of hits, and
 * reporting a type, draw layer and collider.
 */
package com.pelvoro.entity;

import com.app.view.Viewable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.collision.Collidable;

public interface Obstacle extends Viewable {
    EntityType getType();
    void setPosition(float worldX, float worldY, float rot);
    void draw(SpriteBatch batch, float elapsed);
    void onHit(Obstacle obst);
    int getLayer();
    Collidable getHitbox();
}
