/*
 * Builds two lookup tables, indexed by enum ordinal, that turn IdMode and IdPolicy constants into
 * case numbers 1 to 3. Any constant not listed maps to 0, because a new int array starts zeroed
 * and each table is sized to its enum's full value count.
 */
package app.mapping;

import policy.IdPolicy;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] modeMapping = new int[IdMode.values().length];
        modeMapping[IdMode.DISABLE_ID.ordinal()] = 1;
        modeMapping[IdMode.FALLBACK.ordinal()] = 2;
        modeMapping[IdMode.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = modeMapping;
        int[] policyMapping = new int[IdPolicy.values().length];
        policyMapping[IdPolicy.DISABLE_ID.ordinal()] = 1;
        policyMapping[IdPolicy.ALLOW_ID.ordinal()] = 2;
        policyMapping[IdPolicy.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = policyMapping;
    }
}
