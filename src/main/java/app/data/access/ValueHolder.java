package app.data.access;

import registry.EntryFactory;

import structure.Container;
import types.FieldType;

/**
 * Typed getters take no index; only count, nested and reader lookups take a container.
 */
public interface ValueHolder {
    boolean getBoolean();

    byte getByte();

    char getChar();

    int getCount(Container container);

    double getDouble();

    EntryFactory getDescriptor();

    float getFloat();

    int getInt();

    long getLong();

    ValueHolder getNested(Container container);

    Object getMessage(FieldType fieldType);

    ValueReader getReader(Container container);

    short getShort();

    String getString();

    boolean hasValue();
}
