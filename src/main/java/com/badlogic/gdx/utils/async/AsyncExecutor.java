package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An executor for concurrent asynchronous tasks. The {@link #submit(AsyncTask)} method will start the task in a separate thread. The
 * returned {@link AsyncResult} instance can be used to get the results of the task once it is done asynchronously (or fetch and error if
 * the task was aborted due to an exception).
 */
public final class AsyncExecutor implements Disposable {
    /**
     * One worker thread, so submitted tasks run one at a time in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AsyncResult submit (final AsyncTask task) {
        // Submitting after shutdown is refused up front with this library's own exception rather
        // than letting the executor reject the task.
        if(executor.isShutdown()) throw new GdxRuntimeException("Cannot run tasks on an executor that has been shutdown (disposed)");
        Future future = executor.submit(new AsyncTaskCallable(this, task));
        return new AsyncResult(future);
    }

    @Override
    public final void dispose () {
        // shutdown lets already queued tasks finish but takes no new ones, so any later submit
        // fails the isShutdown check.
        executor.shutdown();
        try {
            // Blocks until every queued task has finished, effectively without a time limit.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupted wait becomes an unchecked exception; the executor stays shut down.
            throw new GdxRuntimeException("Couldn't shutdown loading thread", e);
        }
    }
}
