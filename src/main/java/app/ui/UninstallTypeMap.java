/*
 * Builds, once at class load, an int table sized to the number of ManagerType constants, with
 * slots 0 to 3 set to 1 to 4.
 */
package app.ui;

import util.ManagerType;

// Ordinal-to-case table used by switch statements over ToolType.
public abstract class UninstallTypeMap {
    public static final int[] $SwitchMap$app$tools$ToolType;

    static {
        int[] table = new int[ManagerType.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError leaves only that slot at 0 and
        // the others still filled.
        try {
            ManagerType type = ManagerType.Uninstaller;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ManagerType type = ManagerType.Uninstaller;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ManagerType type = ManagerType.Uninstaller;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ManagerType type = ManagerType.Uninstaller;
            table[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$tools$ToolType = table;
    }
}
