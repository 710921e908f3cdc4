// Stand-in for androidx.sqlite internals: SupportSQLiteOpenHelper.Factory, used only by debris.
package app.db;

import app.setup.HelperConfig;

public interface OpenHelperFactory {
    OpenHelper create(HelperConfig config);
}
