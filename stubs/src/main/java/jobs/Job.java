// Stand-in for the Kotlin coroutines job.
package jobs;

public interface Job {
    boolean isActive();
}
