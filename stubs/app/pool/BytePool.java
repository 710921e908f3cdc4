// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: ArrayPool.
package app.pool;

public interface BytePool {
    Object get(int size, Class<?> arrayClass);

    void put(Object array);
}
