package com.zenbevio.secure.async;

import java.util.concurrent.Executor;

/**
 * Runs the submitted tasks one at a time, in the order they came, each on the thread pool.
 */
class SerialExecutor implements Executor {

    private final CircularBuffer tasks = new CircularBuffer();

    private Runnable active;

    @Override
    public synchronized void execute(final Runnable r) {
        tasks.offer(new Runnable() {
            public void run() {
                try {
                    r.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((active = (Runnable) tasks.poll()) != null) {
            BackgroundTask.threadPoolExecutor.execute(active);
        }
    }
}
