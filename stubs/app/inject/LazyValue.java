// Stand-in for Firebase/datatransport internals (not served): firebase-components Lazy provider.
package app.inject;

public interface LazyValue {
    Object get();
}
