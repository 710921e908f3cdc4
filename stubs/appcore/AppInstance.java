// Stand-in for FirebaseApp's internals, a renamed internal that no artifact has (not served): only the members the debris calls.
package appcore;

import android.content.Context;

public class AppInstance {
    public Context context;

    public void checkState() {
    }
}
