/*
 * Write-side access interface. Callers set primitive, string or serializable values through the
 * set methods. They reach child scopes, keyed by a SerialDescriptor, through getNested,
 * getNestedWriter and getWriter. The SerializersModule from getDescriptor supplies the module
 * context.
 */
package app.data.access;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface ValueBuilder {
    void clear();

    void clearAt(SerialDescriptor container, int i);

    SerializersModule getDescriptor();

    ValueBuilder getNested(SerialDescriptor container);

    ValueWriter getNestedWriter(SerialDescriptor container);

    ValueWriter getWriter(SerialDescriptor container, int i);

    void resize(int i);

    void setBoolean(boolean z);

    void setByte(byte b);

    void setChar(char c);

    void setDouble(double d);

    void setFloat(float f);

    void setLong(long j);

    /**
     * Unlike the primitive setters, this one takes the SerializationStrategy needed to encode obj.
     */
    void setMessage(SerializationStrategy fieldType, Object obj);

    void setShort(short s);

    void setString(String str);
}
