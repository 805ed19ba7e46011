// Stand-in for libGDX's ShaderProgram, written from this project's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

import java.util.HashMap;
import java.util.Map;

/**
 * A shader program: keeps its sources and the uniform values set on it. Nothing is compiled,
 * so it always reports success with an empty log; binding and disposing do nothing.
 */
public class ShaderProgram {
    /** Whether the program compiled. */
    public boolean isCompiled = true;

    private final String vertexShader;
    private final String fragmentShader;
    private final Map<String, Object> uniforms = new HashMap<>();

    public ShaderProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** The compile log. */
    public String getLog() {
        return "";
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }

    /** Begin using the program: nothing to do. */
    public void begin() {
    }

    /** Stop using any program: nothing to do. */
    public static void end() {
    }

    public void setUniformMatrix(String name, Matrix4 matrix) {
        // Any name is accepted; pedantic libGDX throws IllegalArgumentException for an unknown
        // uniform.
        uniforms.put(name, new Matrix4().set(matrix));
    }

    public void setUniformi(String name, int value) {
        uniforms.put(name, value);
    }
}
