// Stand-in for an obfuscated SDK-internal one-shot callback (debris of BackgroundRunner kind 7) (not served): only the members the app tree calls.
package D0;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public boolean d;
    public Object b;
    public Callback c;
    public Owner f;

    public static class Callback {
        public void b(Object value) {
        }
    }

    public static class Owner {
        public List<Object> o = new ArrayList<>();
    }
}
