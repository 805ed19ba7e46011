// Stand-in for libGDX's Texture (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/**
 * A texture: its size in pixels, wrap and filter settings. Binding and disposing do nothing.
 * Created through {@link Texture}.
 */
public class o {
    private final int width;
    private final int height;
    private r uWrap = r.ClampToEdge;
    private r vWrap = r.ClampToEdge;
    private q minFilter = q.Nearest;
    private q magFilter = q.Nearest;

    o(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int k() {
        return width;
    }

    /** Height in pixels. */
    public int l() {
        return height;
    }

    /** Bind to a texture unit: nothing to do. */
    public void a(int unit) {
    }

    /** Dispose: nothing to release. */
    public void b() {
    }

    /** Sets the wrap mode along u and v. */
    public void a(r u, r v) {
        uWrap = u;
        vWrap = v;
    }

    /** Sets the minification and magnification filters. */
    public void a(q min, q mag) {
        minFilter = min;
        magFilter = mag;
    }
}
