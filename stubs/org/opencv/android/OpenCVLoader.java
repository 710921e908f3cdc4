// Stand-in for the OpenCV Android SDK's OpenCVLoader (not served; the desktop org.openpnp:opencv jar is).
package org.opencv.android;

import org.opencv.core.Core;

public class OpenCVLoader {
    /**
     * Loads the OpenCV native library from the app's own libraries, as the Android SDK does; where
     * that library is absent, the desktop jar's bundled library is loaded. Returns whether either
     * loaded.
     */
    public static boolean initDebug() {
        try {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
            return true;
        } catch (Throwable e) {
            try {
                nu.pattern.OpenCV.loadLocally();
                return true;
            } catch (Throwable e2) {
                return false;
            }
        }
    }
}
