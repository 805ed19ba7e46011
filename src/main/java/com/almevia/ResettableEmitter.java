package com.almevia;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public final class ResettableEmitter extends ParticleEffect {

    public ResettableEmitter(ParticleEffect effect){
        super(effect);
    }

    @Override
    public final void a(){
        int size = a.b;
        // Each emitter's fields are cleared before super.a(), so the base call runs on every
        // emitter in its zeroed state.
        for(int i = 0; i < size; i++){
            ParticleEmitter emitter = (ParticleEmitter)a.a(i);
            emitter.q = 0;
            emitter.s = emitter.r;

            boolean[] array = emitter.l;
            int length = array.length;
            for(int j = 0; j < length; j++){
                array[j] = false;
            }

            emitter.k = 0;
            emitter.b();
        }
        super.a();
    }
}
