package storage;

import java.util.List;

/**
 * Storage contract for job records, keyed by an int work id.
 */
public interface JobStore {
    void updateTimes(int workId, long firstTime, long secondTime);

    void insert(JobRecord jobWork);

    JobRecord find(int workId);

    List<JobRecord> findByState(int state);

    void remove(int workId);
}
