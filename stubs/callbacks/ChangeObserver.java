// Stand-in for a renamed DivKit internal (not served): a variable change observer, only as a type.
package callbacks;

public interface ChangeObserver {
}
