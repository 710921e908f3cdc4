// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a parsed subtitle (not served): used only by DelegatingCallback's debris.
package subtitle;

public class ParsedSubtitle {
}
