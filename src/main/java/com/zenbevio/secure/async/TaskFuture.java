package com.zenbevio.secure.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Posts a result when the worker never ran, e.g. when the task was cancelled before it started.
 */
class TaskFuture extends FutureTask {

    private final BackgroundTask task;

    TaskFuture(BackgroundTask task, WorkerTask worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            task.postResultIfNotInvoked(get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            task.postResultIfNotInvoked(null);
        }
    }
}
