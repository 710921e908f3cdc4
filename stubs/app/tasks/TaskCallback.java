// Stand-in for a send-completion callback of a kind (in the role of DataTransport's TransportScheduleCallback, which Transport.schedule takes), used only by MultiPurposeHelper's session-upload debris.
package app.tasks;

public class TaskCallback {
    public TaskCallback(int kind) {
    }
}
