// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: decoder reuse evaluation, only as a type.
package app.dispatch;

public class ActionParams {
}
