package work;

import java.util.HashMap;

import logging.Logger;

import scheduling.RunnableScheduler;

/**
 * Holds a work scheduler, a runnable scheduler, and a map of delayed work that starts empty in
 * each instance.
 */
public final class DelayedWorkTracker {
    /**
     * Tag built through Logger.makeTag for this class's log lines.
     */
    public static final String TAG = Logger.makeTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap delayedWork;

    public DelayedWorkTracker(WorkScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.delayedWork = new HashMap();
    }
}
