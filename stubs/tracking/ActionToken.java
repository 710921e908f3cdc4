// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: an analytics event time.
package tracking;

public class ActionToken {
}
