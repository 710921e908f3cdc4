// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: Format as R8 left it (the code reads fields n, f, d, F, p and builds it from a FormatBuilder; Format's constructor is private).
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
