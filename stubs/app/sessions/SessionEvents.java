// Stand-in for Firebase Sessions internals (not served): the session-event JSON encoder.
package app.sessions;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    public static final class Encoder {
        public String encode(Object event) {
            return "";
        }
    }
}
