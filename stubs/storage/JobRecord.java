// Stand-in for the job record type that storage.JobStore keeps, written from its callers (they only pass it).
package storage;

public class JobRecord {
}
