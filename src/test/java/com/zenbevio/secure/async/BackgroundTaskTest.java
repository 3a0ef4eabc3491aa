/*
 * Checks BackgroundTask's contract through Recorder, a subclass that logs each background run and
 * each main-thread callback to a shared synchronized list. Each Recorder signals started, then
 * blocks on its release latch for up to 5 s, so a test can hold a task in the middle of its run.
 * waitForResults keeps idling the main looper and polls until the log holds n entries. The tests
 * cover single execution, cancellation beating a finished result, and serial order across twenty
 * tasks.
 */
package com.zenbevio.secure.async;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    /** Records what reaches the main thread. */
    static class Recorder extends BackgroundTask {
        final List<String> log;
        final String name;
        final CountDownLatch started = new CountDownLatch(1);
        /**
         * A latch of count 0 lets doInBackground go straight through; count 1 holds it until the
         * test counts down.
         */
        final CountDownLatch release;

        Recorder(List<String> log, String name, CountDownLatch release) {
            this.log = log;
            this.name = name;
            this.release = release;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Counting down before blocking tells the test that the task is now running.
            started.countDown();
            try {
                // The timeout result is ignored: after 5 s the task goes on regardless.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so the interrupt stays visible to the executor.
                Thread.currentThread().interrupt();
            }
            log.add("run " + name);
            // params must hold at least one value; the result joins name and the first param, so
            // "a" with 1 gives "a1".
            return name + params[0];
        }

        @Override
        protected void onPostExecute(Object result) {
            log.add("post " + result);
        }

        @Override
        protected void onCancelled() {
            log.add("cancelled " + name);
        }
    }

    private static void waitForResults(List<String> log, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Main-thread callbacks run only when the paused main looper is idled, so each pass
            // idles it before checking.
            shadowOf(Looper.getMainLooper()).idle();
            // The size is read under the list's own lock, the one that synchronizedList uses.
            synchronized (log) {
                if (log.size() >= n) return;
            }
            Thread.sleep(20);
        }
        // On timeout the failure message lists whatever was logged.
        fail("only " + log);
    }

    @Test
    public void runsOnceAndDeliversOnTheMainThread() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        Recorder task = new Recorder(log, "a", new CountDownLatch(0));
        task.execute(1);
        try {
            // A second execute on a task that is still running throws IllegalStateException.
            task.execute(2);
            fail("a running task ran again");
        } catch (IllegalStateException expected) {
        }
        waitForResults(log, 2);
        // Exactly one run and one post, in that order.
        assertEquals("[run a, post a1]", log.toString());
        try {
            // Executing a finished task throws as well.
            task.execute(3);
            fail("a finished task ran again");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void cancelWinsOverTheResult() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch release = new CountDownLatch(1);
        Recorder task = new Recorder(log, "b", release);
        task.execute(1);
        assertTrue(task.started.await(5, TimeUnit.SECONDS));
        // cancel(false) does not interrupt, so the run finishes after release, but onCancelled is
        // called in place of onPostExecute.
        task.cancel(false);
        release.countDown();
        waitForResults(log, 2);
        // The extra sleep and idle give a late onPostExecute time to land before the log is
        // checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[run b, cancelled b]", log.toString());
        assertTrue(task.isCancelled());
    }

    @Test
    public void serialExecutorKeepsOrder() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch release = new CountDownLatch(1);
        // The first task blocks and the other nineteen queue behind it; if they ran in parallel,
        // their zero-count latches would let them log before "1".
        Recorder first = new Recorder(log, "1", release);
        first.execute("");
        for (int i = 2; i <= 20; i++) {
            new Recorder(log, String.valueOf(i), new CountDownLatch(0)).execute("");
        }
        assertTrue(first.started.await(5, TimeUnit.SECONDS));
        release.countDown();
        // 40 entries means 20 runs plus 20 callbacks.
        waitForResults(log, 40);
        List<String> runs = new ArrayList<String>();
        for (String s : log) {
            if (s.startsWith("run ")) runs.add(s.substring(4));
        }
        List<String> expected = new ArrayList<String>();
        for (int i = 1; i <= 20; i++) expected.add(String.valueOf(i));
        assertEquals(expected, runs);
    }
}
