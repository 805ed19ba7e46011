package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Represents a task that is executed asynchronously via an {@link a}. Use
 * {@link a} to start a concurrent task.
 */
public final class c {
    private final Future a;
    c (Future future) {
        this.a = future;
    }

    /**
     * @return true if the task is done.
     */
    public final boolean a () {
        return a.isDone();
    }

    /**
     * Blocks until the task ends and returns its result. An interrupted wait returns null, and a
     * failure inside the task is rethrown with the task's own cause.
     */
    public final Object b() {
        Object result = null;
        try {
            result = a.get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            throw new h(e.getCause());
        }
        return result;
    }
}
