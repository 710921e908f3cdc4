// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: a work generation id.
package app.prerequisite;

public class KeyRecord {
    public String key;
}
