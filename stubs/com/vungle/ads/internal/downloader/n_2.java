// Stand-in for the Vungle SDK (not served): an obfuscated download request, only as a type.
package com.vungle.ads.internal.downloader;

public class n_2 {
}
