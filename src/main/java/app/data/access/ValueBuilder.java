package app.data.access;

import registry.EntryFactory;

import structure.Container;
import types.FieldType;

/**
 * Typed setters take only the value. clearAt, getWriter and resize work by index.
 */
public interface ValueBuilder {
    void clear();

    void clearAt(Container container, int i);

    EntryFactory getDescriptor();

    ValueBuilder getNested(Container container);

    ValueWriter getNestedWriter(Container container);

    ValueWriter getWriter(Container container, int i);

    void resize(int i);

    void setBoolean(boolean z);

    void setByte(byte b);

    void setChar(char c);

    void setDouble(double d);

    void setFloat(float f);

    void setLong(long j);

    void setMessage(FieldType fieldType, Object obj);

    void setShort(short s);

    void setString(String str);
}
