// Stand-in for androidx.media3 Util.SDK_INT, a renamed internal that no artifact has (not served): only the field the debris reads, the platform's API level.
package config;

import android.os.Build;

public class ConfigHolder {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
