/*
 * Base for textured meshes drawn through SpriteBatch, with five floats per vertex in renderData
 * (x, y, packed color, u, v). Those floats are filled from local positions in vertices and
 * coordinates in texCoords. Color setters write renderData at once, while position and texture
 * changes only set flags. draw then copies texture coordinates, transforms positions and hands the
 * whole array to the batch. Subclasses supply updateTexCoords, which setRegion and setTexture
 * call.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.NumberUtils;
import com.badlogic.gdx.math.MathUtils;

public abstract class MeshActor {

    /**
     * Shared by every instance and returned by computeSize, so its values hold only until the next
     * computeSize call on any actor.
     */
    private static Vector2 tempSize = new Vector2();
    protected boolean verticesDirty = true, colorsDirty = true;
    protected int padding, vertexCount, dataSize;
    protected Vector2 position = new Vector2();
    protected float scaleX = 1, scaleY = 1, rotation, colorR, colorG, colorB, colorA,
            regionX, regionY, regionWidth, regionHeight;
    protected float[] vertices, texCoords, renderData;
    protected Texture texture;
    protected TextureRegion region;

    public MeshActor(int vertexCount) {
        // Pad the vertex count up to a multiple of four.
        padding     = (4 - vertexCount % 4) % 4;
        // SpriteBatch takes this array as quads of four vertices, so 6 vertices become 8 and 36
        // stay 36.
        this.vertexCount    = vertexCount + padding;
        dataSize    = this.vertexCount * 5;
        vertices    = new float[this.vertexCount * 2];
        texCoords   = new float[this.vertexCount * 2];
        renderData  = new float[dataSize];
        // Subclass overrides of setColor run here, before subclass field initialisers, so they can
        // rely only on the arrays and counts set above.
        setColor(1, 1, 1, 1);
    }

    protected static float packColor(float r, float g, float b, float a) {
        // Alpha goes in the top byte and red in the bottom one, so (1, 0, 0, 1) packs as
        // 0xFF0000FF before conversion to a float.
        return NumberUtils.intToFloatColor(((int)(255 * a) << 24) | ((int)(255 * b) << 16) |
                            ((int)(255 * g) << 8)  | ((int)(255 * r)));
    }

    protected void computeVertices() {
        float rad = rotation * 0.017453292f,
                cos = MathUtils.cos(rad),
                sin = MathUtils.sin(rad);
        for (int i = 0; i < vertexCount; i++) {
            float x = vertices[i * 2    ],
                    y = vertices[i * 2 + 1];
            // Each local point is rotated, then scaled along the world axes, then moved to
            // position.
            renderData[i * 5    ] = position.x + (x * cos - y * sin) * scaleX;
            renderData[i * 5 + 1] = position.y + (x * sin + y * cos) * scaleY;
        }
    }

    public void update(float delta) {
        // Override this method to add your own updating logic.
    }

    public final void setPosition(float x, float y) {
        position.set(x, y);
        verticesDirty = true;
    }

    public void setColor(float r, float g, float b, float a) {
        colorR  = r;
        colorG  = g;
        colorB  = b;
        colorA  = a;
        float color = packColor(r, g, b, a);
        for (int i = 0; i < vertexCount; i++) {
            renderData[i * 5 + 2] = color;
        }
    }

    public void setRegion(TextureRegion region) {
        texture = region.texture;
        this.region = region;
        regionX = region.u;
        regionWidth  = region.u2 - regionX;
        // v2 becomes the base and regionHeight is v minus v2, matching setTexture's 1 and -1 for a
        // whole texture.
        regionY = region.v2;
        regionHeight = region.v - regionY;
        updateTexCoords();
        colorsDirty = true;
    }

    public void draw(SpriteBatch batch) {
        // This flag gates copying texture coordinates into slots 3 and 4; colors were already
        // written by setColor.
        if (colorsDirty) {
            for (int i = 0; i < vertexCount; i++) {
                renderData[i * 5 + 3] = texCoords[i * 2    ];
                renderData[i * 5 + 4] = texCoords[i * 2 + 1];
            }
            colorsDirty = false;
        }
        if (verticesDirty) {
            computeVertices();
            verticesDirty = false;
        }
        // SpriteBatch needs this call between begin and end.
        batch.draw(texture, renderData, 0, dataSize);
    }

    public void drawFaded(SpriteBatch batch, float alpha) {
        float tempA = colorA;
        setColor(colorR, colorG, colorB, tempA * alpha);
        draw(batch);
        setColor(colorR, colorG, colorB, tempA);
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
        region = null;
        regionX = 0;
        regionY = 1;
        regionWidth = 1;
        regionHeight = -1;
        updateTexCoords();
        colorsDirty = true;
    }

    protected abstract void updateTexCoords();

    public final void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
        verticesDirty = true;
    }

    public final void setAlpha(float newAlpha) {
        setColor(colorR, colorG, colorB, newAlpha);
    }

    public final void setRotation(float degrees) {
        rotation = degrees;
        verticesDirty = true;
    }

    public abstract float getWidth();

    public final void setUniformScale(float scale) {
        scaleY = scaleX = scale;
        verticesDirty = true;
    }

    protected final Vector2 computeSize(float size) {
        float halfSize = size, ratio = 1;
        if (region != null) {
            // The longer side gets size and the shorter keeps the ratio: a 64 by 32 region with
            // size 4 gives 4 by 2, and a 16 by 32 one gives 2 by 4. No region or texture gives a
            // square.
            ratio = (float) region.regionWidth / region.regionHeight;
        } else if (texture != null) {
            ratio = (float) texture.getWidth() / texture.getHeight();
        }
        if (ratio >= 1) {
            tempSize.x = halfSize;
            tempSize.y = halfSize / ratio;
        } else {
            tempSize.x = halfSize * ratio;
            tempSize.y = halfSize;
        }

        return tempSize;
    }

    public final TextureRegion getRegion() {
        return region;
    }

    public final float getX() {
        return position.x;
    }

    public final float getY() {
        return position.y;
    }

    public final float getRotation() {
        return rotation;
    }

    public abstract float getHeight();

    public final float getRadius() {
        // Measures local vertices only, ignoring scale, rotation and position; for ColoredQuad
        // subclasses, which fill vertices during draw, it is 0 before the first draw.
        float maxRadius = 0;
        for (int i = 0; i < vertexCount; i++) {
            float x = vertices[i * 2    ],
                    y = vertices[i * 2 + 1];
            maxRadius = Math.max(maxRadius, (float) Math.sqrt(x * x + y * y));
        }
        return maxRadius;
    }
}
