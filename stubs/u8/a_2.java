// Stand-in for DivKit (not served): an obfuscated view internal, only as a type.
package u8;

public class a_2 {
}
