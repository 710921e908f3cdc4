// Stand-in for a renamed SDK internal (not served): a listener, only as a type.
package callbacks;

public interface Listener {
}
