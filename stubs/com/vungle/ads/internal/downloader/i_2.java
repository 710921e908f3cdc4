// Stand-in for the Vungle SDK (not served): an obfuscated download listener, only as a type.
package com.vungle.ads.internal.downloader;

public class i_2 {
}
