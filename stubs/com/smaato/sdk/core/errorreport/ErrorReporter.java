// Stand-in for the Smaato SDK (not served): ErrorReporter.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    public Logger logger;
}
