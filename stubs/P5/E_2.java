// Stand-in for Firebase Messaging WithinAppServiceConnection.BindRequest (R8-renamed; debris of BackgroundRunner kind 19) (not served): only the members the app tree calls.
package P5;

import android.content.Intent;

public class E_2 {
    public Intent a;
    public Completion b;

    public static class Completion {
        public boolean trySetResult(Object result) {
            return false;
        }
    }
}
