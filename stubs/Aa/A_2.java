// Stand-in for DivKit (not served): an obfuscated variable provider.
package Aa;

import java.util.ArrayList;
import java.util.List;

public class A_2 {
    public Entry b(Object name, Object tag) {
        return new Entry();
    }

    public static class Entry {
        public final List<Object> a = new ArrayList<>();
        public Object d;
        public Object e;

        public void d() {
        }
    }
}
