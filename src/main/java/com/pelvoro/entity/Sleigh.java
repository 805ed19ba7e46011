/*
 * Cow variant that tilts level while ACTIVE, plays a repeating sleigh sound, and moves
 * AnimatedCow's shared offset between a front and a back spot before each layer is drawn.
 * onFalling starts a splash effect with a sound, and renderBack draws it every frame.
 */
package com.pelvoro.entity;

import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.ParticleId;
import com.pelvoro.SoundId;
import com.pelvoro.sound.IntervalTimer;

public final class Sleigh extends AnimatedCow {
    private ParticleEffect splashEffect;
    private IntervalTimer flapEffect;

    public Sleigh(Repository repo, TextureAtlas atlas) {
        super(repo, atlas, ParticleId.SLEIGH);
        // Sound repeats at 0.175 s intervals while updated.
        flapEffect = new IntervalTimer(repo, SoundId.COW_SLEIGH, 0.175f);
        splashEffect = repo.createSprite(ParticleId.WATER_SPLASH, atlas);
    }

    protected void updateState(float elapsed) {
        if (state == CowPose.ACTIVE) {
            // dustTime ramps to 1 in a third of a second while ACTIVE and falls to 0 in a quarter
            // second otherwise.
            dustTime = Math.min(1, dustTime + elapsed * 3);
            flapEffect.update(elapsed);
            // The body is fully level once dustTime reaches 0.5.
            float angle = MathHelper.lerp(baseRotation, 0, Math.min(1, dustTime * 2));
            body.rotation = angle;
        } else {
            dustTime = Math.max(0, dustTime - elapsed * 4);
        }
    }

    protected void renderFront(SpriteBatch batch, float elapsed) {
        if (dustTime > 0) {
            // Set before the super call so the front pass reads this value; it is rotated with the
            // renderer to follow the body's tilt.
            offset.set(-1.4166666f, -1.2142857f);
            offset.rotate(renderer.getRotation());
        }

        super.renderFront(batch, elapsed);
    }

    protected void renderBack(SpriteBatch batch, float elapsed) {
        if (dustTime > 0) {
            // The back point sits 0.85 ahead instead of 1.42 behind, at the same height.
            offset.set(0.85f, -1.2142857f);
            offset.rotate(renderer.getRotation());
        }

        super.renderBack(batch, elapsed);
        // Drawn after the back layer every frame so a started splash keeps advancing.
        splashEffect.draw(batch, elapsed);
    }

    @Override
    public void onFalling() {
        splashEffect.setPosition(body.position.x, body.position.y);
        splashEffect.start();

        repository.playSound(SoundId.LAVA_SPLASH, 1);
    }
}
