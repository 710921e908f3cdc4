// Stand-in for androidx.media3 Util.SDK_INT (a renamed internal) (not served): only the field the debris reads, the platform's API level.
package config;

import android.os.Build;

public class ConfigHolder {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int version = Build.VERSION.SDK_INT;
}
