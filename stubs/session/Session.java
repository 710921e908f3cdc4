// Stand-in for an unknown SDK's session (a renamed internal) (not served): only the member the debris calls.
package session;

import events.SessionEvent;

public class Session {
    public void onEvent(SessionEvent event) {
    }
}
