// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (package-private there), used only by debris: writes values to a JsonWriter.
package app.encoding;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;

    public JsonEncoderContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
    }

    public JsonEncoderContext writeValue(Object value) throws IOException {
        return this;
    }

    public void close() throws IOException {
    }
}
