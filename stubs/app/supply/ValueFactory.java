// Stand-in for an unidentified SDK value factory (NavArgsLazy-like), used only by debris.
package app.supply;

public interface ValueFactory {
    Object getNamedArguments();
}
