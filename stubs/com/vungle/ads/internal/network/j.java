// Stand-in for the Vungle SDK (not served): an obfuscated network response, only as a type.
package com.vungle.ads.internal.network;

public class j {
}
