// Stand-in for androidx.work CoroutineWorker (work-runtime-ktx, not served; its R8 accessor b) (not served): only the members the app tree calls.
package androidx.work;

public class CoroutineWorker {
    public static void b(CoroutineWorker target) {
    }
}
