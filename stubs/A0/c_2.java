// Stand-in for an obfuscated Material internal (R8-merged), used only by debris: the side sheet's deferred state change.
package A0;

public class c_2 implements Runnable {
    public c_2(Object behavior, int state, int kind) {
    }

    @Override
    public void run() {
    }
}
