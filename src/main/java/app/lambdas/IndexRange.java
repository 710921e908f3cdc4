package app.lambdas;

/**
 * Plain holder of four mutable index ints; ScrollState starts each at -1.
 */
public final class IndexRange {
    public int first;
    public int last;
    public int firstVisible;
    public int lastVisible;
}
