// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: the player, only as a type.
package core;

public interface Dispatcher {
}
