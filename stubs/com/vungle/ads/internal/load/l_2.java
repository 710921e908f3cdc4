// Stand-in for the Vungle SDK (not served): an obfuscated ad loader, only as a type.
package com.vungle.ads.internal.load;

public class l_2 {
}
