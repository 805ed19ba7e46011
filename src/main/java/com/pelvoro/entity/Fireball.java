/*
 * Drives a fireball that travels left at a fixed speed, riding six units above the terrain or
 * holding its spawn height, whichever is higher. setPosition must run before updateMovement, since
 * it sets the collider position, the base height and a random phase. draw layers a red-tinted
 * glow, a particle effect and the ball itself, and all three wobble from the shared
 * CowController.cannonWidth value offset by that phase.
 */
package com.pelvoro.entity;

import static com.pelvoro.gameplay.CowController.cannonWidth;

import com.app.view.Node;
import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class Fireball implements Actor {


    private CircleCollider body;

    // Draw
    private Sprite fireSprite;
    private Sprite explosionSprite;
    private ParticleEffect fireAnimation;

    // Internal
    private float baseY;
    private float phase;

    public Fireball(Repository repository, TextureAtlas textureAtlas) {
        fireSprite = new Sprite(textureAtlas.findRegion("fireball"));
        float size = 3.5f;
        fireSprite.setSize(size, size);
        fireSprite.setOrigin(fireSprite.getWidth() / 2, fireSprite.getHeight() / 2);

        explosionSprite = new Sprite(textureAtlas.findRegion("explosion"));
        float explosionSize = size * 1.05f;
        explosionSprite.setSize(explosionSize, explosionSize);
        explosionSprite.setOrigin(explosionSprite.getWidth() / 2, explosionSprite.getHeight() / 2);
        explosionSprite.setColor(1, 0, 0, 1);

        fireAnimation = repository.createSprite(ParticleId.FIREBALL, textureAtlas);

        // The radius is half of fireSprite.getWidth(). It is read after the sprite has been sized above,
        // so it follows the 3.5 value.
        body = new CircleCollider(fireSprite.getWidth() / 2);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_FIREBALL;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        body.setPositionAndRotation(x, y, 0);
        baseY = y;
        // A random phase in [0, 10) keeps fireballs spawned together from wobbling in step.
        phase = MathUtils.random(10f);
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        // Surf up and down!
        Vector2 position = body.position;
        // Moves left 6 units per second of delta.
        position.x -= delta * 6;
        World world = levelSegmentManager.segmentAt(position.x);
        float floatHeight = world.terrain.clampedHeightAt(position.x) + 6;
        float rotation = 0;
        // The ball follows the terrain and tilts toward the upper edge value only when the float
        // line rises above baseY. Otherwise it sits at baseY with a target rotation of 0.
        if (floatHeight > baseY) {
            position.y = floatHeight;
            rotation = world.terrain.upperEdgeAt(position.x);
        } else {
            position.y = baseY;
        }
        // Closes 5% of the remaining rotation gap on each call, so the tilt settles over several
        // frames instead of snapping.
        body.rotation = MathHelper.lerp(body.rotation, rotation, 0.05f);
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {
        // Wobble the ball and its glow over time.
        float wave = MathUtils.sin(cannonWidth * 5 + phase);
        // wave stays in [-1, 1]. Both sprites get the same vertical offset, within ±0.2, so the
        // glow stays lined up with the ball.
        body.drawOffset(fireSprite, 0, wave * 0.2f);
        body.drawOffset(explosionSprite, 0, wave * 0.2f);

        explosionSprite.setRotation((cannonWidth + phase) * 100f);
        explosionSprite.setScale(1 + wave * 0.15f, 1 - wave * 0.15f);
        explosionSprite.draw(spriteBatch);

        // Emits from 80% of the ball's width (width / 1.25), at its vertical centre.
        fireAnimation.setPosition(fireSprite.getX() + fireSprite.getWidth() / 1.25f, fireSprite.getY() + fireSprite.getHeight() / 2);
        fireAnimation.draw(spriteBatch, delta);

        fireSprite.setOrigin(fireSprite.getWidth() / 2 - wave * 0.15f, fireSprite.getOriginY());
        fireSprite.setScale(1 + wave * 0.1f, 1 - wave * 0.1f);
        // Drawn last so the ball sits over the glow and the particles. Alpha runs from 0.9 to 1.0
        // as wave goes from 1 to -1.
        fireSprite.draw(spriteBatch, 0.95f - wave * 0.05f);

    }

    @Override
    public void onHit(Obstacle other) {
    }

    @Override
    public int getLayer() {
        return Layer.FRONT;
    }

    @Override
    public Collidable getHitbox() {
        return body;
    }

    @Override
    public Node getNode() {
        return EntityType.TYPE_FIREBALL;
    }
}
