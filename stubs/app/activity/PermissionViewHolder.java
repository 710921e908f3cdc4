// Stand-in for a hidden androidx.activity internal, used only by debris: ActivityResultRegistry's maps.
package app.activity;

public class PermissionViewHolder {
    public final java.util.Map<Integer, String> keysByRequestCode = new java.util.HashMap<>();
    public final java.util.Map<String, Entry> callbacksByKey = new java.util.HashMap<>();
    public final java.util.Map<String, Object> parsedResults = new java.util.HashMap<>();
    public final java.util.Map<String, Object> pendingResults = new java.util.HashMap<>();
    public final java.util.List<String> launchedKeys = new java.util.ArrayList<>();

    /**
     * Always false; ActivityResultRegistry delivers registered codes' results and returns true.
     */
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    public static class Entry {
        public Object callback;
    }
}
