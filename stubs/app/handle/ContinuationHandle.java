// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a holder of its owner.
package app.handle;

public class ContinuationHandle {
    public Object owner;
}
