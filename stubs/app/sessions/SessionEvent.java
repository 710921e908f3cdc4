// Stand-in for Firebase Sessions internals (not served), only as a type.
package app.sessions;

public class SessionEvent {
}
