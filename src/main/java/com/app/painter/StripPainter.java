package com.app.painter;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;

/**
 * Draws meshes through shaders; the kind fields hold the primitive kind handed to the mesh render
 * call.
 */
public abstract class StripPainter {
	/**
	 * A drawing kind, see {@link Painter#kindLit}.
	 */
	public int kindLit;
	/**
	 * A drawing kind, see {@link Painter#kindDual}.
	 */
	public int kindDual;
	/**
	 * A drawing kind, see {@link Painter#kindSingle}.
	 */
	public int kindSingle;
	/** Releases the OpenGL resources held by the shaders. */
	public abstract void flush ();
	
	/**
	 * Draws the mesh with a single texture, blending enabled.
	 * 
	 * @param kind the drawing kind handed to the mesh's render call
	 * @param mesh
	 * @param texture
	 *            a texture
	 */
	public abstract void drawTextured (int kind, Mesh mesh, Texture texture);
	
	/**
	 * Draws the mesh with blending enabled, laying the stencil texture over the texture by its alpha.
	 * @param kind the drawing kind handed to the mesh's render call
	 */
	public abstract void drawBlended (int kind, Mesh mesh, Texture texture, Texture stencilTexture);
	
	/** Draws the mesh like {@link #drawBlended}, but with blending disabled while drawing.
	 * @param kind the drawing kind handed to the mesh's render call
	 */
	public abstract void drawOpaque (int kind, Mesh mesh, Texture texture, Texture stencilTexture);
}
