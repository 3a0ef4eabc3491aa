package com.zenbevio.secure.async;

import android.os.Process;

/**
 * Runs doInBackground on a worker thread and posts its result to the main thread.
 */
class WorkerCallable extends WorkerTask {

    private final BackgroundTask task;

    WorkerCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return task.postResult(task.doInBackground(params));
    }
}
