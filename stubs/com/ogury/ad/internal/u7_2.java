// Stand-in for the Ogury SDK (not served): the obfuscated internal u7_2, only as a type.
package com.ogury.ad.internal;

public class u7_2 {
}
