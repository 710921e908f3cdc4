// Stand-in for androidx.media3 (not served): ListenerSet.Event.
package app.prerequisite;

public interface ActionParams {
    void invoke(Object listener);
}
