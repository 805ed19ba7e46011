/*
 * Controls a fire hazard that waits with a wide collider and latches onto the first obstacle that
 * hits it. After that it hovers toward the obstacle's height without moving horizontally. The
 * bounce state comes from BouncingEntity, whose setPosition and updateMovement run first here. Its
 * scaleY feeds the wall sprite's horizontal scale, so startBounce mirrors the wall. state moves
 * from IDLE to ATTACHED on the first hit and to RELEASED on any later hit.
 */
package com.pelvoro.entity;

import static com.pelvoro.gameplay.CowController.cannonWidth;

import com.app.view.Node;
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

public final class Firewall extends BouncingEntity {


    private CircleCollider body;

    // Draw
    private Sprite firewallSprite;
    private Sprite explosionSprite;
    private ParticleEffect fireAnimation;

    // Internal
    private float phase;
    private Collidable target;
    private int state;

    public Firewall(Repository repository, TextureAtlas textureAtlas) {
        firewallSprite = new Sprite(textureAtlas.findRegion("firewall"));
        float size = 3.0f;
        firewallSprite.setSize(size, size);
        firewallSprite.setOrigin(firewallSprite.getWidth() / 2, firewallSprite.getHeight() / 2);

        explosionSprite = new Sprite(textureAtlas.findRegion("explosion"));
        float explosionSize = size * 1.05f;
        explosionSprite.setSize(explosionSize, explosionSize);
        explosionSprite.setOrigin(explosionSprite.getWidth() / 2, explosionSprite.getHeight() / 2);
        explosionSprite.setColor(1, 0, 0, 1);

        fireAnimation = repository.createSprite(ParticleId.FIREWALL, textureAtlas);

        body = new CircleCollider(firewallSprite.getWidth() / 2);
    }

    @Override
    public EntityType getType() {
        return EntityType.TYPE_FIREWALL;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        super.setPosition(x, y, z);
        body.setPositionAndRotation(x, y + 3, 0);
        // A radius of 30 while IDLE gives a wide catch area. onHit shrinks it to 1.5 once a target
        // is held.
        body.radius = 30;
        phase = MathUtils.random(10f);
        target = null;
        state = FirewallState.IDLE;
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        super.updateMovement(levelSegmentManager, delta);
        // TODO; Don't run into level spikes!
        // And if there is no level to be found then don't steal the slot.

        if (target != null) {
            // Hover over target
            Vector2 position = body.position;
            float y = target.getBounds().y - position.y;
            // Vertical speed is the height gap clamped to ±4 per second. A gap of 10 moves 4 units
            // per second and a gap of 2 moves 2, so the wall slows as it closes in.
            y = MathUtils.clamp(y, -4, 4);
            position.y += delta * y;

            World world = levelSegmentManager.segmentAt(position.x);
            // Applied after the hover step, so the wall never ends a call lower than 3 units above
            // the clamped terrain height.
            position.y = Math.max(position.y, world.terrain.clampedHeightAt(position.x) + 3f);

            // The bounce starts once the wall is left of the target's bounds x. startBounce
            // ignores repeat calls until the next setPosition.
            if (position.x < target.getBounds().x) {
                startBounce();
            }
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float delta) {
        // Wobble the wall and its glow over time.
        float wave = MathUtils.sin(cannonWidth * 5 + phase);
        body.drawOffset(firewallSprite, 0, wave * 0.2f);
        body.drawOffset(explosionSprite, 0, wave * 0.2f);

        explosionSprite.setRotation((cannonWidth + phase) * 100f);

        // scaleX is set only by BouncingEntity.setPosition, where it becomes 1, so the glow's
        // width changes only with wave.
        explosionSprite.setScale(scaleX + wave * 0.15f, 1 - wave * 0.15f);
        explosionSprite.draw(spriteBatch);

        Vector2 fp = body.position;
        fireAnimation.setPosition(fp.x, fp.y);
        fireAnimation.draw(spriteBatch, delta);

        firewallSprite.setOrigin(firewallSprite.getWidth() / 2 - wave * 0.15f, firewallSprite.getOriginY());

        // Passes scaleY as the x scale, so a bounce takes the wall's width from 1 through 0 to -1
        // while its height keeps wobbling.
        firewallSprite.setScale(scaleY + wave * 0.1f, 1 - wave * 0.1f);
        firewallSprite.draw(spriteBatch, 0.95f - wave * 0.05f);

    }

    @Override
    public void onHit(Obstacle other) {
        // Only the first hit sets the target and shrinks the collider. Every later hit just marks
        // the state RELEASED and leaves the target and radius as they are.
        if (state == FirewallState.IDLE) {
            state = FirewallState.ATTACHED;
            body.radius = 1.5f;
            body.active = true;
            target = other.getHitbox();
        } else {
            // TODO; Release
            state = FirewallState.RELEASED;
        }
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
        return EntityType.TYPE_FIREWALL;
    }
}
