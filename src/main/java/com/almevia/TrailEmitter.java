/*
 * Trail whose points fade out. Each slot has a life value that is set to 1 when a point is placed
 * there, lowered by speed times dt on every update, and multiplied by opacity to give the point's
 * draw alpha. Points whose life reaches 0 leave the live range before the base update runs.
 */
package com.almevia;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;

public final class TrailEmitter extends ParticleEmitter{

    private FloatArray weights2 = new FloatArray();
    private float speed = 1.5f;

    public TrailEmitter(TextureRegion image, float dimensions){
        super(image, dimensions);

        for(int i = 0; i < 30; i++){
            weights2.addZero();
        }
    }


    @Override
    public final int update(float deltaTime){
        float decrement = speed * deltaTime;
        //fade the live points; fully faded ones are dropped from the trail
        int removed = 0;
        int leftovers = this.points.size - count;
        // Faded points are counted, not located: raising count by removed drops that many points
        // from the oldest end. This holds because every point starts at 1, so older points fade no
        // later than newer ones. At speed 1.5 a point lasts about 0.667 seconds.
        for(int i = 0; i < leftovers; i++){
            int index = (head + count + i + 1) % points.size;
            FloatArray value = weights2;
            float val = value.get(index);
            val -= decrement;
            if(val <= 0f){
                removed++;
                val = 0;
            }
            value.set(index, val);
        }

        count = Math.min(points.size, count + removed);
        // The fade runs before super.update, so points added this frame keep a full life of 1.
        return super.update(deltaTime);
    }

    @Override
    public final void reset(){
        super.reset();

        for(int i = 0; i < points.size; i++){
            float value = 0;
            weights2.set(i, value);
        }
    }

    @Override
    protected final void onPointAdded(int index){
        FloatArray weight = weights2;
        float val = 1f;
        weight.set(index, val);
    }

    @Override
    public final void draw(SpriteBatch batch){
        if(!(opacity <= 0)){
            int leftovers = this.points.size - count;
            for(int i = 0; i < leftovers; i++){
                int index = (head + count + i + 1) % points.size;
                Vector2 point = (Vector2)this.points.get(index);
                this.sprite.setPosition(point.x, point.y);
                this.sprite.setRotation(weights.get(index));
                float alpha = opacity;
                float size = weights2.get(index) * alpha;
                sprite.draw(batch, size);
            }
        }
    }
}
