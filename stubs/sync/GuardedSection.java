// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the synchronization guard's critical section, only the member the debris calls.
package sync;

public interface GuardedSection {
    Object execute();
}
