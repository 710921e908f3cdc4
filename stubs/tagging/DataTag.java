// Stand-in for a renamed DivKit internal (not served): a data tag.
package tagging;

public final class DataTag {
    public static final DataTag EMPTY = new DataTag();
}
