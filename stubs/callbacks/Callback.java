// Stand-in for an Ogury SDK internal (not served), used only by debris: a callback, only as a type.
package callbacks;

public class Callback {
}
