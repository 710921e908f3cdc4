// Stand-in for an R8-merged runnable of androidx.core ActivityRecreator (debris of BackgroundRunner kind 17) (not served): only the members the app tree calls.
package b5;

public class d_2 implements Runnable {
    public d_2(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
