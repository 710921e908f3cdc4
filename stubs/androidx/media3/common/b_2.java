// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): obfuscated Format; n = sampleMimeType.
package androidx.media3.common;

public class b_2 {
    public String n;
    public int f;
    public String d;
    public int F;
    public java.util.List<byte[]> p;

    public b_2() {
    }

    // Format(Format.Builder): the fields MultiTypeHolder.createTracks sets.
    public b_2(formats.FormatBuilder builder) {
        this.n = builder.sampleMimeType;
        this.f = builder.selectionFlags;
        this.d = builder.language;
        this.F = builder.accessibilityChannel;
        this.p = builder.initializationData;
    }
}
