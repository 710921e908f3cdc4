// Stand-in for DivKit (not served): an obfuscated image-scale value, only as a type.
package G9;

public class g9_2 {
}
