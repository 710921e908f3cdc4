// Stand-in for androidx.sqlite internals: SupportSQLiteOpenHelper.Configuration, used only by debris.
package app.setup;

public class HelperConfig {
    public Object callback;
    public String name;
}
