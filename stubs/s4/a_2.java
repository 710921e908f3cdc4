// Stand-in for an obfuscated Google DataTransport internal (SynchronizationGuard.CriticalSection), used only by debris.
package s4;

public interface a_2 {
    Object execute();
}
