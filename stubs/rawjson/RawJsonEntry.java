// Stand-in for DivKit (renamed internal): a raw JSON entry (not served): used only by DelegatingCallback's debris.
package rawjson;

import org.json.JSONObject;

public class RawJsonEntry {
    public final String id;
    public final JSONObject data;

    public RawJsonEntry(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
