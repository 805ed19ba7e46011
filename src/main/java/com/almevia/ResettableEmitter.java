package com.almevia;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public final class ResettableEmitter extends ParticleEffect {

    public ResettableEmitter(ParticleEffect effect){
        super(effect);
    }

    @Override
    public final void start(){
        int size = emitters.size;
        // Each emitter's fields are cleared before super.start(), so the base call runs on every
        // emitter in its zeroed state.
        for(int i = 0; i < size; i++){
            ParticleEmitter emitter = emitters.get(i);
            emitter.accumulator = 0;
            emitter.durationTimer = emitter.duration;

            boolean[] array = emitter.active;
            int length = array.length;
            for(int j = 0; j < length; j++){
                array[j] = false;
            }

            emitter.activeCount = 0;
            emitter.start();
        }
        super.start();
    }
}
