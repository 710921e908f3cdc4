// Stand-in for Firebase Crashlytics' obfuscated rollouts controller (not served under this name): its state and worker.
package u5;

public class c_2 {
    public Object c;
    public Object f;
}
