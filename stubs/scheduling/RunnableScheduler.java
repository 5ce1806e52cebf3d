// Stand-in for WorkManager's runnable scheduler interface, written from DelayedWorkTracker (it only keeps it).
package scheduling;

public interface RunnableScheduler {
}
