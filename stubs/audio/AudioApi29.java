// Stand-in for media3 AudioAttributes' private Api29 helper (not served under this name).
package audio;

import android.media.AudioAttributes;

public final class AudioApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
