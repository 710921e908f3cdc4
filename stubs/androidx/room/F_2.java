// Stand-in for an obfuscated internal of androidx.room (SupportSQLiteOpenHelper callback), used only by debris.
package androidx.room;

public class F_2 {
}
