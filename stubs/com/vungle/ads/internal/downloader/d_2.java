// Stand-in for the Vungle SDK (not served): an obfuscated downloader, only as a type.
package com.vungle.ads.internal.downloader;

public class d_2 {
}
