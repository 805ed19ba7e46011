// Stand-in for libGDX's AsyncExecutor callable (obfuscated name), written for the in-tree
// AsyncExecutor (utils/a/a.java).
package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

/** What {@link a} submits to its thread: runs the task and hands back the task's result. */
final class b implements Callable<Object> {
    private final d task;

    b(a executor, d task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return task.a();
    }
}
