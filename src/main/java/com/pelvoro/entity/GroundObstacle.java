/*
 * Moves a ground walker back and forth along the terrain inside a band of ±range around a centre
 * column that setPosition picks at random. Each frame updateMovement runs BouncingEntity's update
 * first and only walks while neither hit nor grounded is set, snapping height and tilt to the
 * terrain segment under the new x. A hit freezes movement until the next setPosition clears the
 * flag, and subclasses read hit, hitTimer and velocity to draw.
 */
package com.pelvoro.entity;

import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public abstract class GroundObstacle extends BouncingEntity {
    protected CircleCollider hitbox;
    protected boolean hit = false;

    /**
     * Centre of the patrol band; the walker turns once it strays more than range from it.
     */
    protected float offsetX;
    protected float offsetY;
    protected float range;
    protected float speedScale;
    protected float hitTimer;
    // Walking direction and speed factor, +1 or -1; the sprite flips by its sign.
    protected float velocity = 1;
    protected boolean grounded;

    /**
     * radius sizes the circular hitbox, bottomOffset is the height kept above the terrain surface,
     * and range is the half-width of the patrol band.
     */
    protected GroundObstacle(float radius, float bottomOffset, float range) {
        offsetY = bottomOffset;
        speedScale = 1;
        this.range = range;
        hitbox = new CircleCollider(radius);
    }

    @Override
    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        // The band centre is jittered by up to ±range, and the hitbox starts exactly on it, so the
        // first displacement is 0.
        offsetX = x + MathUtils.random(-range, range);
        float positionY = y + offsetY;
        hitbox.setPositionAndRotation(offsetX, positionY, rot);

        hit = false;
    }

    @Override
    public void onHit(Obstacle obst) {
        hit = true;
        hitTimer = 0;
    }

    public final void updateMovement(LevelSegmentManager levels, float elapsed) {
        if (hit) return;
        super.updateMovement(levels, elapsed);
        if (grounded) return;

        // move along the ground, turning around at the edges of the range
        float positionX = hitbox.position.x;
        // Positive velocity moves toward smaller x, because the step is subtracted. Example:
        // offsetX 10, x 7.05, velocity 1, elapsed 0.1 gives displacement -3.05, past -3 for range
        // 3, so it reverses.
        float displacement = positionX - offsetX - velocity * speedScale * elapsed;
        if (!grounded && (velocity > 0 && displacement < -range || velocity < 0 && displacement > range)) {
            reverse();
        }

        // The step that crossed the edge is still applied; the reversed velocity only takes effect
        // on the next frame.
        positionX = displacement + offsetX;
        World level = levels.segmentAt(positionX);
        float positionY = level.terrain.heightAt(positionX) + offsetY;

        hitbox.setPosition(positionX, positionY);
        // Tilt follows the terrain edge angle plus a ±5 wobble that repeats as x changes.
        hitbox.rotation = level.terrain.lowerEdgeAt(positionX) + MathUtils.cos(positionX * 8) * 5;
    }

    protected final void reverse() {
        velocity = -velocity;
    }
}
