// Stand-in for media3 AudioAttributes' private Api32 helper (not served under this name).
package audio;

import android.media.AudioAttributes;

public final class AudioApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
