/*
 * Fades a centred sprite out after start() by lowering a per-draw alpha from 1 to 0 over duration.
 * update advances the timer, and draw renders nothing once the fade is inactive. The two-argument
 * draw treats its float as a time step and calls update before drawing. setAlpha sets a separate
 * scale multiplier that is applied on top of the fade.
 */
package com.almevia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//sprite that fades out over a set duration once started
public class Fader extends FitViewport {

    protected boolean active;
    protected float scale;
    protected float alpha;

    protected float elapsed;
    protected float duration;

    public Fader(TextureRegion tex, float size){
        super(tex, size);

        active = false;
        scale = 1f;
        alpha = 1f;
        duration = 1f;
    }

    @Override
    public final void setAlpha(float _scale){
        scale = _scale;
    }
    @Override
    public final void draw(Batch batch){
        if(active) {
            Color tint = getColor();
            // The tint's alpha is scaled by alpha*scale for this one draw and then restored, so
            // repeated draws don't compound the fade.
            float temp = tint.a;
            tint.a *= (alpha * scale);
            setColor(tint);
            super.draw(batch);
            tint.a = temp;
            setColor(tint);
        }
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha){
        update(alpha);
        draw(batch);
    }

    public void start(){
        active = true;
        elapsed = 0;
    }

    public void update(float dt){
        if(active) {
            float speedFactor = 3f;
            // Time runs three times faster than dt, so with duration 1 the fade lasts about 0.333
            // seconds; a dt of 0.1 moves elapsed to 0.3 and alpha to 0.7.
            elapsed += dt * speedFactor;
            if (elapsed < duration) {
                float percent = elapsed / duration;
                alpha = 1 - percent;
            } else {
                elapsed = duration;
                active = false;
            }
        }
    }

    public final void stop(){
        active = false;
    }

    public final void setDuration(float dur){
        duration = dur;
    }

    /**
     * Reports 1 whenever the fade is not running, both before start and after it ends.
     */
    public final float getProgress(){
        float result = 1;
        if(active){
            result = elapsed / duration;
        }
        return result;
    }
    public final boolean isFinished(){
        return !active;
    }
}
