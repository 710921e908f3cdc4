// Stand-in for Kotlin's Function1 under an R8 name (not served under this name).
package functions;

public interface Invokable {
    Object invoke(Object value);
}
