// Stand-in for Glide's RequestManager under an R8 name (not in the real artifact, whose lifecycle is protected).
package com.bumptech.glide;

public class m_2 {
    public Lifecycle d;

    public interface Lifecycle {
        void e(m_2 manager);
    }
}
