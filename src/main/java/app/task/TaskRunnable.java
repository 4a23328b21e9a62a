/*
 * Adapts a plain Runnable to Task, passing the SDK handle and single-thread flag on to the Task
 * constructor.
 */
package app.task;

import com.applovin.impl.sdk.l_2;

/**
 * Task that runs the given {@link Runnable}.
 */
public class TaskRunnable extends Task {
    private final Runnable task;

    public TaskRunnable(l_2 sdk, Runnable task) {
        // Defaults singleThreadExecution to false.
        this(sdk, false, task);
    }

    public TaskRunnable(l_2 sdk, boolean singleThreadExecution, Runnable task) {
        super("TaskRunnable", sdk, singleThreadExecution);
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
