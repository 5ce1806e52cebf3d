// Stand-in for WorkManager's greedy scheduler type, written from DelayedWorkTracker (it only keeps it).
package work;

public interface WorkScheduler {
}
