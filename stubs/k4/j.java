// Stand-in for an obfuscated Google DataTransport internal (TransportContext), used only by debris: only as a type.
package k4;

public class j {
}
