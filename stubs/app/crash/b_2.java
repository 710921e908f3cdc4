// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): an obfuscated rollout assignment (id, variant, parameter key, value, template version).
package app.crash;

public class b_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final long e;

    public b_2(String a, String b, String c, String d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
