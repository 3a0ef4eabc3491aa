/*
 * Runs doInBackground on an executor as a one-shot async task. The constructor pairs a worker with
 * a future; executeOnExecutor moves status from PENDING to RUNNING, calls onPreExecute on the
 * caller's thread, hands the params to the worker and submits the future. Results go to one shared
 * handler as message 1, and finish picks onCancelledResult or onPostExecute before marking the
 * task FINISHED.
 */
package com.zenbevio.secure.async;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  异步任务类
 */
public abstract class BackgroundTask {

    private static final ThreadFactory threadFactory = new TaskThreadFactory();

    /**
     * Holds up to 10 waiting tasks for the pool below: with 5 core threads busy, tasks 6 to 15
     * queue, task 16 adds a thread, and beyond 128 threads work is rejected.
     */
    private static final BlockingQueue poolQueue = new LinkedBlockingQueue(10);

    /**
     * 线程池
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, poolQueue, threadFactory);

    public static final Executor serialExecutor = new SerialExecutor();

    private static final InternalHandler handler = new InternalHandler();

    /**
     * 默认使用队列
     */
    private static volatile Executor defaultExecutor = serialExecutor;

    /**
     * Starts PENDING; executeOnExecutor refuses RUNNING and FINISHED, so each instance runs once.
     */
    private volatile Status status = Status.PENDING;

    private final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Package-visible; while it is true, postResultIfNotInvoked posts nothing, so a result is not
     * delivered twice.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final WorkerTask worker;

    private final FutureTask future;

    public BackgroundTask() {
        worker = new WorkerCallable(this);
        future = new TaskFuture(this, worker);
    }

    void postResultIfNotInvoked(Object result) {
        if (!taskInvoked.get()) postResult(result);
    }

    final Object postResult(Object result) {
        handler.obtainMessage(1, new ResultMessage(this, result)).sendToTarget();
        return result;
    }

    final void finish(Object result) {
        if (isCancelled()) onCancelledResult(result);
        else onPostExecute(result);
        status = Status.FINISHED;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before cancelling the future, so finish reports cancellation even when
        // future.cancel returns false because the work already completed.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    protected abstract Object doInBackground(Object... params);

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final BackgroundTask execute(Object... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    public final BackgroundTask executeOnExecutor(Executor executor, Object... params) {
        switch (status) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");

            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        status = Status.RUNNING;
        onPreExecute();
        // Params are stored before submitting, so the worker sees them when the executor runs the
        // future.
        worker.params = params;
        executor.execute(future);
        return this;
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(Object... values) {
    }

    protected void onCancelled() {
    }

    protected void onCancelledResult(Object result) {
        onCancelled();
    }

    protected void onPostExecute(Object result) {
    }
}
