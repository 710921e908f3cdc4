// Stand-in for a renamed DivKit internal (not served): the parsing logger, only as a type.
package parsing;

public interface InternalLogger {
}
