// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a consumer of a kind bound to an owner.
package consumers;

public class ActionConsumer {
    public final Object owner;
    public final int kind;

    public ActionConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
