// Stand-in for DivKit (not served): an obfuscated view with a touch-intercept listener.
package K8;

public class y_2 {
    public void setOnInterceptTouchEventListener(K_2 listener) {
    }
}
