// Stand-in for the Smaato SDK (not served): network Call, only as a type.
package com.smaato.sdk.core.network;

public interface Call {
}
