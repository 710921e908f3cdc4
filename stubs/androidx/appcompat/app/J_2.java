// Stand-in for an obfuscated androidx.appcompat internal, used only by debris: a host type.
package androidx.appcompat.app;

public class J_2 {
    // An HTTP request's header map (Crashlytics' HttpGetRequest) under this merged name.
    public Object f = new java.util.HashMap<String, String>();
}
