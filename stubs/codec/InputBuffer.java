// Stand-in for media3 Decoder's input type parameter, renamed (not served under this name): only as a type.
package codec;

public class InputBuffer {
}
