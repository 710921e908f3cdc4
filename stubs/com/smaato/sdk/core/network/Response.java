// Stand-in for the Smaato SDK (not served): network Response.
package com.smaato.sdk.core.network;

public interface Response {
    int responseCode();
}
