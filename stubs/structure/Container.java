// Stand-in for a kotlinx.serialization type under an R8 name (the same name stands for more than one real type, so no single real class fits): SerialDescriptor, only as a type.
package structure;

public interface Container {
}
