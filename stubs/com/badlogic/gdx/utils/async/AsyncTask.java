// Stand-in for libGDX's AsyncTask, written for the in-tree AsyncExecutor.
package com.badlogic.gdx.utils.async;

/** A task that the executor {@link AsyncExecutor} runs on its thread. */
public interface AsyncTask {
    /** Does the work and returns its result. */
    Object call() throws Exception;
}
