// Stand-in for androidx.media3 (not served): obfuscated Format; n = sampleMimeType.
package androidx.media3.common;

public class b_2 {
    public String n;
}
