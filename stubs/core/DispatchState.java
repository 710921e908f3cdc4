// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: the timeline period, only as a type.
package core;

public class DispatchState {
}
