// Stand-in for an unknown SDK's session event, a renamed internal that no artifact has (not served): only as a type.
package events;

public class SessionEvent {
}
