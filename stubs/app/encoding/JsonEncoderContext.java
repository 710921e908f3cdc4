// Stand-in for Firebase/datatransport internals (not served): firebase-encoders-json JsonValueObjectEncoderContext.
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
