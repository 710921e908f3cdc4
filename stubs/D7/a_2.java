// Stand-in for an obfuscated Smaato SDK VAST element runnable holder (debris of BackgroundRunner kind 10) (not served): only the members the app tree calls.
package D7;

import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public class a_2 {
    public boolean e;
    public VastElementView view;
    public AnimationHelper b;
}
