/*
 * Three static arrays of attribute resource ids, named for sheet, drag and navigation use.
 */
package app.lambdas;

public abstract class ResourceIds {
    public static final int[] sheetAttrs = {16842755, 2130968578, 2130969003, 2130969004, 2130969910};
    public static final int[] dragAttrs = {2130969574};
    public static final int[] navAttrs = {2130969199};
}
