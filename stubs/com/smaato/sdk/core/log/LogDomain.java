// Stand-in for the Smaato SDK (not served): LogDomain.
package com.smaato.sdk.core.log;

public enum LogDomain {
    UNIFIED_BIDDING,
    BROWSER
}
