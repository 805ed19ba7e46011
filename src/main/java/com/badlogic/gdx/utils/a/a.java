package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.e;
import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An executor for concurrent asynchronous tasks. The {@link #a(d)} method will start the task in a separate thread. The
 * returned {@link c} instance can be used to get the results of the task once it is done asynchronously (or fetch and error if
 * the task was aborted due to an exception).
 */
public final class a implements e {
    private ExecutorService a = Executors.newSingleThreadExecutor();
    public final c a (final d task) {
        // Submitting after shutdown is refused up front with this library's own exception rather
        // than letting the executor reject the task.
        if(a.isShutdown()) throw new h("Cannot run tasks on an executor that has been shutdown (disposed)");
        Future future = a.submit(new b(this, task));
        return new c(future);
    }

    @Override
    public final void b () {
        a.shutdown();
        try {
            // Blocks until every queued task has finished, effectively without a time limit.
            a.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new h("Couldn't shutdown loading thread", e);
        }
    }
}
