/*
 * Extends the fade with a spin and a change of scale. Each update sets the scale to 1 + progress *
 * scaleRate and the rotation to a base angle plus spin times the sped-up elapsed time.
 */
package com.almevia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public final class SpinFader extends Fader{

    public float spin = 20f;
    public float scaleRate = -1f;
    private float baseRotation;
    private boolean randomStart = true;

    public SpinFader(TextureRegion tex, float size){
        super(tex, size);
    }

    @Override
    public final void setRotation(float degrees){
        // update calls super.setRotation directly, so its per-frame angle does not overwrite the
        // base angle saved here.
        super.setRotation(degrees);
        baseRotation = degrees;
    }

    @Override
    public final void start(){
        super.start();

        if(randomStart) {
            baseRotation = MathUtils.random(0f, 360f);
        }else{
            baseRotation = rotation;
        }
    }

    @Override
    public final void update(float dt){
        if(active) {
            float speedFactor = 3f;
            elapsed += dt * speedFactor;
            if (elapsed < duration) {
                float percent = elapsed / duration;
                // With the default scaleRate of -1, halfway through the fade the scale and alpha
                // are both 0.5.
                setScale(1f + (percent * scaleRate));
                super.setRotation(baseRotation + (spin * elapsed));
                alpha = 1 - percent;
            } else {
                elapsed = duration;
                active = false;
            }
        }
    }
}
