/*
 * Static wrappers around single platform calls. They build ICU Measure values from boxed numbers,
 * create or zero MediaCodec encryption patterns, read a LocaleList's first locale and set progress
 * with animation. Two methods have empty bodies.
 */
package app.ui;

import android.icu.util.Measure;
import android.icu.util.TimeUnit;
import android.media.MediaCodec;
import android.os.LocaleList;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Locale;

public abstract class CompatUtils {
    public static Measure measureOfInteger(Integer value, TimeUnit unit) {
        return new Measure(value, unit);
    }

    public static Measure measureOfLong(Long value, TimeUnit unit) {
        return new Measure(value, unit);
    }

    public static android.media.MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new android.media.MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static void clearPattern(MediaCodec.CryptoInfo.Pattern pattern) {
        // Setting zero blocks to encrypt and zero to skip overwrites whatever pattern this object
        // held before.
        pattern.set(0, 0);
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void setProgressAnimated(CircularProgressIndicator indicator, int progress) {
        indicator.setProgress(progress, true);
    }
}
