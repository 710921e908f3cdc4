package app.data.access;

import registry.EntryFactory;

import structure.Container;
import types.FieldType;

/**
 * Read side addressed by container and index i. getMessage and getGroup also take a field type and
 * an extra object.
 */
public interface ValueReader {
    void clear(Container container);

    int getCount(Container container);

    EntryFactory getDescriptor();

    boolean getBoolean(Container container, int i);

    byte getByte(Container container, int i);

    char getChar(Container container, int i);

    double getDouble(Container container, int i);

    float getFloat(Container container, int i);

    int getInt(Container container, int i);

    long getLong(Container container, int i);

    Object getMessage(Container container, int i, FieldType fieldType, Object obj);

    ValueHolder getNested(Container container, int i);

    short getShort(Container container, int i);

    String getString(Container container, int i);

    Object getGroup(Container container, int i, FieldType fieldType, Object obj);
}
