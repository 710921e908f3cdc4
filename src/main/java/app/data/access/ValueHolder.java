/*
 * Read-side counterpart of ValueBuilder. It exposes typed getters for the current value, hasValue
 * to test for presence, and descriptor-keyed access to nested holders, readers and element counts.
 */
package app.data.access;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;

public interface ValueHolder {
    boolean getBoolean();

    byte getByte();

    char getChar();

    int getCount(SerialDescriptor container);

    double getDouble();

    SerializersModule getDescriptor();

    float getFloat();

    int getInt();

    long getLong();

    ValueHolder getNested(SerialDescriptor container);

    /**
     * Decodes the current value with the given DeserializationStrategy rather than a fixed
     * primitive type.
     */
    Object getMessage(DeserializationStrategy fieldType);

    ValueReader getReader(SerialDescriptor container);

    short getShort();

    String getString();

    boolean hasValue();
}
