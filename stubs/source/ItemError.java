// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: media load data, only as a type.
package source;

public class ItemError {
}
