/*
 * Indexed writer paired with ValueReader. Each setter takes the container's SerialDescriptor, an
 * element index and the value. getNestedWriter opens a ValueBuilder for one element, and isSet
 * reports on a container.
 */
package app.data.access;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface ValueWriter {
    void clear(SerialDescriptor container);

    void setDouble(SerialDescriptor container, int i, double d);

    void setGroup(SerialDescriptor container, int i, SerializationStrategy fieldType, Object obj);

    /**
     * Unlike the other setters, this takes two ints first and the descriptor last.
     */
    void setItem(int i, int i2, SerialDescriptor container);

    void setLong(SerialDescriptor container, int i, long j);

    void setMessage(SerialDescriptor container, int i, SerializationStrategy fieldType, Object obj);

    ValueBuilder getNestedWriter(SerialDescriptor container, int i);

    void setBoolean(SerialDescriptor container, int i, boolean z);

    void setByte(SerialDescriptor container, int i, byte b);

    void setChar(SerialDescriptor container, int i, char c);

    boolean isSet(SerialDescriptor container);

    void setFloat(SerialDescriptor container, int i, float f);

    void setShort(SerialDescriptor container, int i, short s);

    void setString(SerialDescriptor container, int i, String str);
}
