// Stand-in for Firebase Remote Config's obfuscated RolloutAssignment (not served under this name).
package W5;

public class c_2 {
    public String b;
    public String c;
    public String d;
    public String e;
    public long f;
}
