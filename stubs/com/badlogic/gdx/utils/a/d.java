// Stand-in for libGDX's AsyncTask (obfuscated name), written for the in-tree AsyncExecutor
// (utils/a/a.java).
package com.badlogic.gdx.utils.a;

/** A task that the executor {@link a} runs on its thread. */
public interface d {
    /** Does the work and returns its result. */
    Object a() throws Exception;
}
