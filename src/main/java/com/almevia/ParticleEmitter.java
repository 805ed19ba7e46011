/*
 * Keeps a fixed ring of 30 points, each with one weight, that trails toward a target set by
 * setPosition. update lays new points from the newest point (head) toward the target, one every
 * spacing units. draw renders the live points oldest first and uses each weight as the sprite
 * rotation. count is the number of unused slots, so points.size - count are live, starting just
 * after head + count in ring order. onPointAdded lets subclasses keep per-slot state in step with
 * these writes.
 */
package com.almevia;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.app.math.MathHelper;

public class ParticleEmitter{

    protected Vector2 target;
    protected Array points;

    protected FloatArray weights;

    protected Sprite sprite;

    protected int head;
    protected int count;
    protected float spacing;
    protected float radius;
    protected float opacity;

    public ParticleEmitter(TextureRegion tex, float particle_size){
        target = new Vector2();
        points = new Array();
        weights = new FloatArray();
        head = 0;
        count = 0;

        spacing = 1f;
        opacity = 1f;

        float dimensions = particle_size;

        spacing = 0.5f;

        sprite = new Sprite(tex);
        sprite.setSize(dimensions, dimensions);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        // count starts at 0, so all 30 slots count as live at (0,0) with weight 0.
        for(int i = 0; i < 30; i++){
            points.add(new Vector2(0 ,0));
            weights.addZero();
        }
    }

    public int update(float deltaTime) {
        int result = 0;

        Vector2 lastPoint = (Vector2) points.get(head);
        float lastWeight = weights.get(head);

        float dist = lastPoint.dst(target);
        if (dist > spacing) {
            float baseX = lastPoint.x;
            float baseY = lastPoint.y;

            // When no points are live, as after reset, one point is placed at the target in slot 1
            // and count is set to 29. That leaves exactly that slot live: (1 + 29 + 0 + 1) % 30 =
            // 1.
            if (count == points.size) {
                head = 1;
                Vector2 firstP = (Vector2) points.get(head);
                firstP.set(target);

                weights.set(head, radius);
                count = Math.max(0, points.size - 1);
                onPointAdded(head);

                result = 1;
            } else {
                //calculate how many points we need in between, to space like this
                //o  o  o   o
                int newPnum = Math.min(this.points.size, MathUtils.floor(dist / spacing));
                for (int i = 1; i <= newPnum; i++) {

                    float percent = (i * spacing) / dist;
                    head = (head + 1) % points.size;
                    Vector2 np = (Vector2) points.get(head);
                    np.set(baseX, baseY);
                    np.x = (target.x * percent) + (np.x * (1f - percent));
                    np.y = (target.y * percent) + (np.y * (1f - percent));

                    // Weights ramp from the previous head's weight toward radius. Each new point
                    // uses up one unused slot until count reaches 0; after that, each new point
                    // overwrites the oldest live one.
                    weights.set(head, MathHelper.lerp(lastWeight, radius, percent));

                    count = Math.max(0, count - 1);
                    onPointAdded(head);
                }
                result = newPnum;
            }
        }

        return result;
    }

    public void reset(){
        for(int i = 0; i < this.points.size; i++){
            Vector2 p = (Vector2) points.get(i);
            p.set(target);
            weights.set(i, 0);
        }
        head = 0;
        count = points.size;
    }

    /**
     * Subtracting the origin makes the sprite's centre, rather than its lower-left corner, land on
     * (x, y) when a point is drawn there.
     */
    public final void setPosition(float x, float y){
        float offsetX = x;
        float offsetY = y;

        // The target is offset by sprite.getOriginX() and sprite.getOriginY() before it is stored.
        offsetX -= sprite.getOriginX();
        offsetY -= sprite.getOriginY();

        target.set(offsetX, offsetY);
    }

    public final void setColor(float red, float green, float blue){
        sprite.setColor(red, green, blue, 1f);
    }

    protected void onPointAdded(int index){}

    public void draw(SpriteBatch sb){

        if(opacity > 0){
            int count2 = this.points.size - count;
            for(int i = 0; i < count2; i++){
                int index = (head + count + i + 1) % points.size;
                Vector2 p = (Vector2) this.points.get(index);
                sprite.setPosition(p.x, p.y);
                float size = weights.get(index);
                sprite.setRotation(size);
                sprite.draw(sb, opacity);
            }
        }
    }

    public final void setOpacity(float alpha){
        opacity = alpha;
    }
}
