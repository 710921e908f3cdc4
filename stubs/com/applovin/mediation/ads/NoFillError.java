// Stand-in for AppLovin MAX (not served): the "no fill" error every stand-in load ends with.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return MaxErrorCode.NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No ad to show";
    }
}
