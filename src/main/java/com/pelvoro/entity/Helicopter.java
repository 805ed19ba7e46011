/*
 * Cow variant with a spinning rotor that spins up while the state is ACTIVE and winds down
 * otherwise. updateState advances the rotor angle, ramps splashLevel and tilts the body.
 * renderFront draws a rotor frame picked from the angle, sized and faded by that level, and drives
 * the splash particle effect that onFalling starts with a sound. setPosition resets the level and
 * lets any running splash finish.
 */
package com.pelvoro.entity;

import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.ParticleId;
import com.pelvoro.SoundId;
import com.pelvoro.sound.IntervalTimer;

public final class Helicopter extends AbstractCow {
    private Array rotorAtlas;
    private Sprite rotorSprite;
    private ParticleEffect splashEffect;
    private IntervalTimer flapEffect;

    /**
     * splashLevel is the rotor spin-up level from 0 to 1; rotorAngle only grows and feeds both the
     * frame choice and the wobble.
     */
    private float splashLevel, rotorAngle;
    private Vector2 rotorOffset = new Vector2();

    public Helicopter(Repository repo, TextureAtlas atlas) {
        super(repo, atlas, 2.125f, -0.2125f);
        splashEffect = repo.createSprite(ParticleId.WATER_SPLASH, atlas);
        // Plays the flap sound at 0.1 s intervals while updated.
        flapEffect = new IntervalTimer(repo, SoundId.COW_FLAP, 0.1f);
    }

    protected void updateState(float elapsed) {
        // animate rotor based on the current state
        rotorAngle += elapsed * 1500;

        if (state == CowPose.ACTIVE) {
            // Reaches 1 in a third of a second of ACTIVE time.
            splashLevel = Math.min(1, splashLevel + elapsed * 3);
            flapEffect.update(elapsed);
            // The body eases from baseRotation to level by the time splashLevel is 0.5, then rocks
            // by up to ±7.5 scaled by splashLevel. Math.sin reads rotorAngle as radians.
            float angle = (float) (MathHelper.lerp(baseRotation, 0, Math.min(1, splashLevel * 2)) + Math.sin(rotorAngle) * 7.5 * splashLevel);
            body.rotation = angle;
        } else {
            // Decays to 0 in a quarter second, so the rotor shrinks and fades out.
            splashLevel = Math.max(0, splashLevel - elapsed * 4);
        }
    }

    @Override
    protected void setMotionBlur(float blurDist, float spacing) {
        super.setMotionBlur(blurDist, spacing);
        // The blur distance goes into the blue channel of the rotor tint.
        rotorSprite.setColor(1, 1, blurDist, 1);
    }

    @Override
    public void setPosition(float x, float y, float rot) {
        super.setPosition(x, y, rot);
        splashLevel = 0;
        if (!splashEffect.isComplete()) {
            // allowCompletion lets a splash still in flight finish without restarting emitters,
            // instead of cutting it off.
            splashEffect.allowCompletion();
        }
    }

    @Override
    protected void loadTextures(TextureAtlas atlas) {
        super.loadTextures(atlas);
        rotorAtlas = atlas.findRegions("rotor");
        rotorSprite = new Sprite((TextureRegion) rotorAtlas.get(0));
        // Width 7.4375, height set to keep the region's aspect ratio.
        rotorSprite.setSize(7.4375f, 7.4375f / (rotorSprite.getWidth() / rotorSprite.getHeight()));
        rotorSprite.setOrigin(rotorSprite.getWidth() / 2, rotorSprite.getHeight() / 2);
    }

    @Override
    protected void renderFront(SpriteBatch batch, float elapsed) {
        // draw the spinning rotor, scaled and faded by its spin-up level
        if (splashLevel > 0) {
            // The rotor sits higher as it spins up: 1.133 × bodyScaleX at level 0 and 2.55 ×
            // bodyScaleX at level 1.
            rotorOffset.set(0, bodyScaleX * (2.5500002f - 1.4166666f * (1 - splashLevel)));
            rotorOffset.rotate(renderer.getRotation());
            body.drawOffset(rotorSprite, 0.10625f + rotorOffset.x, rotorOffset.y);
            // The angle, sped up by 1.25 and wrapped to 0–360, is divided into equal slices, one
            // per frame. Example: 4 frames give 90-degree slices, and angle 100 becomes 125 and
            // picks frame 1.
            rotorSprite.setRegion((TextureRegion)rotorAtlas.get((int)(rotorAngle * 1.25f % 360) / (360 / rotorAtlas.size)));
            rotorSprite.setScale(splashLevel * bodyScaleX);
            // Alpha is the squared level, so the rotor fades in more slowly than it grows.
            rotorSprite.draw(batch, splashLevel * splashLevel * alphaLevel);
        }

        // Drawn every frame so a started splash keeps advancing.
        splashEffect.draw(batch, elapsed);
    }

    @Override
    protected void renderBack(SpriteBatch batch, float elapsed) {}

    @Override
    public void onFalling() {
        splashEffect.setPosition(body.position.x, body.position.y);
        splashEffect.start();
        repository.playSound(SoundId.WATER_SPLASH, 1);
    }

    @Override
    protected void onStateEnter() {}

    @Override
    protected void onStateExit() {}
}
