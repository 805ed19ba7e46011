/*
 * The constructor derives the sprite's size from the region's aspect ratio. setOriginBasedPosition
 * places the sprite so its centred origin lands on the given point, and the two-argument draw
 * ignores its float.
 */
package com.almevia;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//sprite whose longer side matches the given dimension, with its origin in the centre
public class FitViewport extends Sprite
{

    public FitViewport(TextureRegion region, float dimension)
    {
        super(region);
        float imageAspect = (float)region.regionWidth / (float)region.regionHeight;
        float height, width;
        // A 200 by 100 region with dimension 10 becomes 10 by 5, and a 100 by 200 region becomes 5
        // by 10. A square region takes the else branch and stays 10 by 10.
        if(imageAspect > 1f)
        {
            width = dimension;
            height = dimension / imageAspect;
        }else{
            height = width = dimension;
            width = dimension * imageAspect;
        }
        setSize(width, height);
        setOrigin(width / 2, height / 2);
    }

    public void draw(SpriteBatch batch, float delta)
    {
        draw(batch);
    }

    public final void setOriginBasedPosition(float x, float y)
    {
        setPosition(x - getOriginX(), y - getOriginY());
    }
}
