// Stand-in for Firebase Sessions' SessionEvent (internal in firebase-sessions 2.0.7), only as a type: what CompositeHandler's encoder kinds encode and MultiPurposeHelper.uploadSession sends (debris).
package app.sessions;

public class SessionEvent {
}
