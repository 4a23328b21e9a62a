/*
 * Checks that a TaskRunnable built from an l_2 and a runnable runs that runnable exactly once per
 * run call, counting runs with an AtomicInteger.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.l_2;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskRunnableTest {

    @Test
    public void runsTheGivenRunnable() {
        AtomicInteger runs = new AtomicInteger();
        Runnable task = new TaskRunnable(new l_2(), runs::incrementAndGet);
        task.run();
        assertEquals(1, runs.get());
    }
}
