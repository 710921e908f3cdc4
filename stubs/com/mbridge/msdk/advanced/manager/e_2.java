// Stand-in for an R8-outlined StringBuilder helper parked in a Mintegral class (not served), used only by debris.
package com.mbridge.msdk.advanced.manager;

public class e_2 {
    public static String k(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
