// Stand-in for InMobi (not served): an obfuscated internal, only as a type.
package com.inmobi.media;

public class S9_2 {
}
