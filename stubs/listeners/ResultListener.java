// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a callback that receives one value.
package listeners;

public interface ResultListener {
    void deliver(Object value);
}
