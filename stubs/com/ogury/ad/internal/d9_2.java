// Stand-in for the Ogury SDK (not served): the obfuscated internal d9_2, only as a type.
package com.ogury.ad.internal;

public class d9_2 {
}
