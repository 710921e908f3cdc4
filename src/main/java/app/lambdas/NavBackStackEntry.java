/*
 * Holds an untyped list and a tag string that stays null until set.
 */
package app.lambdas;

import java.util.ArrayList;

public final class NavBackStackEntry {
    public final ArrayList entries = new ArrayList();
    public String tag;
}
