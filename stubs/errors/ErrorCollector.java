// Stand-in for a renamed DivKit internal (not served): an error collector, only as a type.
package errors;

public interface ErrorCollector {
}
