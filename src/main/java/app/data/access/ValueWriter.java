package app.data.access;

import structure.Container;
import types.FieldType;

/**
 * Write side addressed by container and index. setItem alone puts its two ints before the
 * container, so its argument order differs.
 */
public interface ValueWriter {
    void clear(Container container);

    void setDouble(Container container, int i, double d);

    void setGroup(Container container, int i, FieldType fieldType, Object obj);

    /**
     * Unlike the other setters, the container comes last here.
     */
    void setItem(int i, int i2, Container container);

    void setLong(Container container, int i, long j);

    void setMessage(Container container, int i, FieldType fieldType, Object obj);

    ValueBuilder getNestedWriter(Container container, int i);

    void setBoolean(Container container, int i, boolean z);

    void setByte(Container container, int i, byte b);

    void setChar(Container container, int i, char c);

    boolean isSet(Container container);

    void setFloat(Container container, int i, float f);

    void setShort(Container container, int i, short s);

    void setString(Container container, int i, String str);
}
