// Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plug-in's runtime, not served
// from Maven Central): the type that every view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
