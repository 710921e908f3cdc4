// Stand-in for an obfuscated SDK internal (not served), used only by debris: a holder of a value.
package app.indicator;

public class ProgressState {
    public Object value;
}
