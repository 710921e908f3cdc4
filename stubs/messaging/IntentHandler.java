// Stand-in for a Firebase Messaging internal (not served here), used only by debris: the intent handler of the messaging service.
package messaging;

public interface IntentHandler {
    void handle(android.content.Intent intent);
}
