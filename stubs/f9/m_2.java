// Stand-in for DivKit (not served): an obfuscated bitmap drawable.
package f9;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class m_2 extends Drawable {
    public Bitmap d;
    public Object e;
    public boolean h;
}
