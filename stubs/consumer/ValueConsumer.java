// Stand-in for an unknown SDK's consumer, a renamed internal that no artifact has (not served): only the member the debris calls.
package consumer;

public interface ValueConsumer {
    void accept(Object value);
}
