// Stand-in for libGDX's AsyncExecutor callable, written for the in-tree AsyncExecutor.
package com.badlogic.gdx.utils.async;

import java.util.concurrent.Callable;

/** What {@link AsyncExecutor} submits to its thread: runs the task and hands back the task's result. */
final class AsyncTaskCallable implements Callable<Object> {
    private final AsyncTask task;

    AsyncTaskCallable(AsyncExecutor executor, AsyncTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return task.call();
    }
}
