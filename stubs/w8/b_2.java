// Stand-in for DivKit (not served): an obfuscated div path, only as a type.
package w8;

public class b_2 {
}
