/*
 * Base for runnables that carry a tag, an sdk handle and a single-thread flag, all fixed at
 * construction; each subclass supplies run.
 */
package app.task;

import com.applovin.impl.sdk.l_2;

public abstract class Task implements Runnable {
    protected final String tag;
    protected final l_2 sdk;
    protected final boolean singleThreadExecution;

    public Task(String tag, l_2 sdk, boolean singleThreadExecution) {
        this.tag = tag;
        this.sdk = sdk;
        this.singleThreadExecution = singleThreadExecution;
    }

    @Override
    public abstract void run();
}
