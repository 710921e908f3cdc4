// Stand-in for a kotlinx.serialization type under an R8 name (the same name stands for more than one real type, so no single real class fits): SerializationStrategy on the write side and DeserializationStrategy on the read side, only as a type.
package types;

public interface FieldType {
}
