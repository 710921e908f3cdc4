// Stand-in for Firebase/datatransport internals (not served): firebase-encoders-json JsonDataEncoderBuilder's encoder.
package app.encoding;

public class JsonDataEncoder {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
