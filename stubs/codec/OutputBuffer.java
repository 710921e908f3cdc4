// Stand-in for media3 Decoder's output type parameter, renamed (not served under this name): only as a type.
package codec;

public class OutputBuffer {
}
