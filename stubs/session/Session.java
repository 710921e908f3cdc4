// Stand-in for an unknown SDK's session, a renamed internal that no artifact has (not served): only the member the debris calls.
package session;

import events.SessionEvent;

public class Session {
    public void onEvent(SessionEvent event) {
    }
}
