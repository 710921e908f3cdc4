// Stand-in for AppLovin MAX (not served): the error codes the stand-in reports.
package com.applovin.mediation;

public final class MaxErrorCode {
    /** No ad to show (the stand-in never has one). */
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}
