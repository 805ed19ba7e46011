package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Represents a task that is executed asynchronously via an {@link AsyncExecutor}. Use
 * {@link AsyncExecutor} to start a concurrent task.
 */
public final class AsyncResult {
    private final Future future;
    AsyncResult (Future future) {
        this.future = future;
    }

    /**
     * @return true if the task is done.
     */
    public final boolean isDone () {
        // Also true when the task failed or was cancelled, not only when it succeeded.
        return future.isDone();
    }

    /**
     * Blocks until the task ends and returns its result. An interrupted wait returns null, and a
     * failure inside the task is rethrown with the task's own cause.
     */
    public final Object get() {
        Object result = null;
        try {
            // Blocks the calling thread; poll isDone first to avoid waiting.
            result = future.get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            throw new GdxRuntimeException(e.getCause());
        }
        return result;
    }
}
