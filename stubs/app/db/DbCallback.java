// Stand-in for a hidden androidx.sqlite-framework internal, used only by debris: the open helper's callback.
package app.db;

public class DbCallback {
}
