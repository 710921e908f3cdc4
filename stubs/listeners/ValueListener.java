// Stand-in for DivKit (Yandex, not served; an obfuscated SDK internal): told a variable's new value.
// Only MultiCallback kind 1 calls it.
package listeners;

public interface ValueListener {
    void onValueChanged(Object value);
}
