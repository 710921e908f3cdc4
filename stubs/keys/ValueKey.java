// Stand-in for an unknown SDK's value key, a renamed internal that no artifact has (not served): only as a type.
package keys;

public class ValueKey {
}
