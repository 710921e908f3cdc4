// Stand-in for the encoder that firebase-encoders-json's JsonDataEncoderBuilder builds (an anonymous class there), used only by debris: its encoders and settings.
package app.encoding;

public class JsonDataEncoder {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
