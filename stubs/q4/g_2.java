// Stand-in for an obfuscated Google DataTransport internal (Uploader with its work scheduler), used only by debris.
package q4;

public class g_2 {
    public final Scheduler d = new Scheduler();

    public static class Scheduler {
        public void a(k4.j transportContext, int attempt, boolean force) {
        }
    }
}
