// Stand-in for androidx.work CoroutineWorker's R8 accessor b (work-runtime-ktx has no such member; only debris calls it), beside the real work-runtime.
package androidx.work;

public class CoroutineWorker {
    public static void b(CoroutineWorker target) {
    }
}
