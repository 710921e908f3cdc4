// Stand-in for the Smaato SDK internal class b_2 (here holding DivKit overflow-menu data) (not served): only the members the app tree calls.
package com.smaato.sdk.core.remoteconfig.publisher;

public class b_2 {
    public Object c;
    public Object d;
    public Object f;

    public void x(refs.TrackedReference reference) {
    }

    public Object O(android.database.sqlite.SQLiteDatabase database) {
        return null;
    }
}
