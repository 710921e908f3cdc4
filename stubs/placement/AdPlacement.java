// Stand-in for a Vungle SDK internal (not served), used only by debris: a placement, only as a type.
package placement;

public class AdPlacement {
}
