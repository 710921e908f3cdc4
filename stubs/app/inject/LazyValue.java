// Stand-in for firebase-components' Lazy provider (com.google.firebase.components.Lazy) under the name MultiPurposeHelper's session-upload debris uses: the transport factory, resolved on each upload.
package app.inject;

public interface LazyValue {
    Object get();
}
