// Stand-in for an obfuscated Firebase Crashlytics task (not served under this name): a runnable of a kind and two values.
package P5;

public class h_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public h_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
