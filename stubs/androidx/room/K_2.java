// Stand-in for a hidden androidx.room internal (R8-renamed), used only by debris: SharedSQLiteStatement's private statement factory.
package androidx.room;

public class K_2 {
    public static Object _access$createNewStatement(K_2 statement) {
        return null;
    }
}
