// Stand-in for an obfuscated SDK internal (not served), used only by debris: a provider.
package app.inject;

public class Holder {
    public Object get() {
        return null;
    }
}
