/*
 * Indexed reader over the elements of a container. Each getter takes the container's
 * SerialDescriptor and an element index i. getCount reports how many elements there are, and
 * getNested descends into a child ValueHolder.
 */
package app.data.access;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;

public interface ValueReader {
    void clear(SerialDescriptor container);

    int getCount(SerialDescriptor container);

    SerializersModule getDescriptor();

    boolean getBoolean(SerialDescriptor container, int i);

    byte getByte(SerialDescriptor container, int i);

    char getChar(SerialDescriptor container, int i);

    double getDouble(SerialDescriptor container, int i);

    float getFloat(SerialDescriptor container, int i);

    int getInt(SerialDescriptor container, int i);

    long getLong(SerialDescriptor container, int i);

    /**
     * Besides the descriptor, index and strategy, it takes an extra Object, as getGroup does.
     */
    Object getMessage(SerialDescriptor container, int i, DeserializationStrategy fieldType, Object obj);

    ValueHolder getNested(SerialDescriptor container, int i);

    short getShort(SerialDescriptor container, int i);

    String getString(SerialDescriptor container, int i);

    Object getGroup(SerialDescriptor container, int i, DeserializationStrategy fieldType, Object obj);
}
