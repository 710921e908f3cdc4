// Stand-in for Firebase Crashlytics' obfuscated background worker (not served under this name).
package app.prerequisite;

public class n_2 {
    public void j(Runnable task) {
        task.run();
    }
}
