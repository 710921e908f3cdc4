// Stand-in for a renamed DivKit internal (not served): a variable value observer, only as a type.
package observers;

public interface ValueObserver {
}
