// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: WorkSpec's generation id.
package nav;

public class NavHolder {
    public static app.prerequisite.KeyRecord keyOf(Object spec) {
        return new app.prerequisite.KeyRecord();
    }
}
