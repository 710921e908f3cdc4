// Stand-in for DivKit (not served): an obfuscated tree node, only as a type.
package Aa;

public class l_2 {
}
