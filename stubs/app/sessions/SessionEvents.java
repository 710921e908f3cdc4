// Stand-in for Firebase Sessions' SessionEvents (internal in firebase-sessions 2.0.7): the session-event JSON encoder, used only by debris.
package app.sessions;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    public static final class Encoder {
        public String encode(Object event) {
            return "";
        }
    }
}
