// Stand-in for an unknown SDK's value source (a renamed internal) (not served): only as a type.
package source;

public class ValueSource {
}
