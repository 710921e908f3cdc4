// Stand-in for an unknown SDK's value source, a renamed internal that no artifact has (not served): only as a type.
package source;

public class ValueSource {
}
