// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a media period id, only as a type.
package app.source;

public class ItemRecord {
}
