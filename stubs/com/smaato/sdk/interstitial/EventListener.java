// Stand-in for the Smaato SDK (not served): the interstitial event listener, only as a type.
package com.smaato.sdk.interstitial;

public interface EventListener {
}
