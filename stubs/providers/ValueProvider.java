// Stand-in for a renamed Google DataTransport internal (not served under this name): a value provider (javax.inject.Provider).
package providers;

public interface ValueProvider {
    Object get();
}
