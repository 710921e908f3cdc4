/*
 * Implements the AbCleanerDb database on Room for schema version 1. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates four entity tables plus room_master_table, checks each
 * table against its expected layout when opening, and passes create, open and
 * destructive-migration events on to any registered RoomDatabase.Callback. The open helper itself
 * comes from the factory in DatabaseConfiguration. The four DAOs are built on first request and
 * then reused, and the invalidation tracker watches the same four tables that clearAllTables
 * empties.
 */
package com.telmefen.abcleaner.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.telmefen.abcleaner.data.daos.LockedAppsDao
import com.telmefen.abcleaner.data.daos.LockedAppsDao_Impl
import com.telmefen.abcleaner.data.daos.PatternDao
import com.telmefen.abcleaner.data.daos.PatternDao_Impl
import com.telmefen.abcleaner.data.daos.StorageSavedDao
import com.telmefen.abcleaner.data.daos.StorageSavedDao_Impl
import com.telmefen.abcleaner.data.daos.WhiteListedAppDao
import com.telmefen.abcleaner.data.daos.WhiteListedAppDao_Impl

import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST")
class AbCleanerDb_Impl : AbCleanerDb() {
  /**
   * Kotlin lazy synchronizes its initialization by default, so each DAO is built once, on first
   * request, and every later call to its accessor returns that same instance bound to this
   * database.
   */
  private val _storageSavedDao: Lazy<StorageSavedDao> = lazy {
    StorageSavedDao_Impl(this)
  }

  private val _patternDao: Lazy<PatternDao> = lazy {
    PatternDao_Impl(this)
  }

  private val _lockedAppsDao: Lazy<LockedAppsDao> = lazy {
    LockedAppsDao_Impl(this)
  }

  private val _whiteListedAppDao: Lazy<WhiteListedAppDao> = lazy {
    WhiteListedAppDao_Impl(this)
  }


  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate reports schema version 1. The first hash passed after the delegate equals the
    // identity_hash written into room_master_table below, and RoomOpenHelper compares that stored
    // value when the file is opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only storageSaved has a generated AUTOINCREMENT key. Each of the other three tables keys
        // on a single TEXT column, so a second insert with the same pattern_metadata or
        // packageName collides with the existing row, and the DAO's conflict strategy decides the
        // result.
        db.execSQL("CREATE TABLE IF NOT EXISTS `storageSaved` (`timestamp` INTEGER NOT NULL, `workName` TEXT NOT NULL, `bytesSaved` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `pattern` (`pattern_metadata` TEXT NOT NULL, PRIMARY KEY(`pattern_metadata`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `white_listed_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        // room_master_table keeps a single row with id 42 that holds the identity hash. INSERT OR
        // REPLACE keeps it at one row if the tables are created again after a drop.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9362ab81b9741e73af5bdb8c988864a9')")
      }

      // Only the four entity tables are dropped, and room_master_table stays. Callbacks are told
      // through onDestructiveMigration only after all four drops.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `storageSaved`")
        db.execSQL("DROP TABLE IF EXISTS `pattern`")
        db.execSQL("DROP TABLE IF EXISTS `locked_app`")
        db.execSQL("DROP TABLE IF EXISTS `white_listed_app`")
        // mCallbacks is null when no callbacks were registered, which is why onCreate and onOpen
        // also check for null before looping.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks 
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks 
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker is set up before the user callbacks
        // run, so any onOpen callback already sees change tracking in place.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks 
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // FTS sync triggers are removed before any migration step runs. onPostMigrate adds nothing
        // afterward.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected layout for each table and compares it with TableInfo.read of the live
      // file, in the order storageSaved, pattern, locked_app, white_listed_app. The first mismatch
      // returns an invalid result whose message prints both the expected and the found layout.
      // Only when all four match is the result valid.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsStorageSaved: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsStorageSaved.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStorageSaved.put("workName", TableInfo.Column("workName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStorageSaved.put("bytesSaved", TableInfo.Column("bytesSaved", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The fourth argument of TableInfo.Column is the primary-key position. Here id gets 1 and
        // the other three columns get 0, so id alone forms the key. All four columns are marked
        // not null.
        _columnsStorageSaved.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, so the expected layout of every table has no foreign keys and no
        // indices.
        val _foreignKeysStorageSaved: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStorageSaved: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStorageSaved: TableInfo = TableInfo("storageSaved", _columnsStorageSaved,
            _foreignKeysStorageSaved, _indicesStorageSaved)
        val _existingStorageSaved: TableInfo = TableInfo.read(db, "storageSaved")
        if (!_infoStorageSaved.equals(_existingStorageSaved)) {
          return RoomOpenHelper.ValidationResult(false,
              "storageSaved(com.telmefen.abcleaner.data.entities.StorageSavedEvent).\n Expected:\n" + _infoStorageSaved +
              "\n Found:\n" + _existingStorageSaved)
        }
        val _columnsPattern: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsPattern.put("pattern_metadata", TableInfo.Column("pattern_metadata", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPattern: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPattern: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPattern: TableInfo = TableInfo("pattern", _columnsPattern, _foreignKeysPattern, _indicesPattern)
        val _existingPattern: TableInfo = TableInfo.read(db, "pattern")
        if (!_infoPattern.equals(_existingPattern)) {
          return RoomOpenHelper.ValidationResult(false,
              "pattern(com.telmefen.abcleaner.data.entities.LockPattern).\n Expected:\n" + _infoPattern +
              "\n Found:\n" + _existingPattern)
        }
        val _columnsLockedApp: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsLockedApp.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLockedApp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLockedApp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLockedApp: TableInfo = TableInfo("locked_app", _columnsLockedApp,
            _foreignKeysLockedApp, _indicesLockedApp)
        val _existingLockedApp: TableInfo = TableInfo.read(db, "locked_app")
        if (!_infoLockedApp.equals(_existingLockedApp)) {
          return RoomOpenHelper.ValidationResult(false,
              "locked_app(com.telmefen.abcleaner.data.entities.LockedApp).\n Expected:\n" + _infoLockedApp +
              "\n Found:\n" + _existingLockedApp)
        }
        val _columnsWhiteListedApp: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsWhiteListedApp.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWhiteListedApp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWhiteListedApp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWhiteListedApp: TableInfo = TableInfo("white_listed_app", _columnsWhiteListedApp,
            _foreignKeysWhiteListedApp, _indicesWhiteListedApp)
        val _existingWhiteListedApp: TableInfo = TableInfo.read(db, "white_listed_app")
        if (!_infoWhiteListedApp.equals(_existingWhiteListedApp)) {
          return RoomOpenHelper.ValidationResult(false,
              "white_listed_app(com.telmefen.abcleaner.data.entities.WhiteListedApp).\n Expected:\n" + _infoWhiteListedApp +
              "\n Found:\n" + _existingWhiteListedApp)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9362ab81b9741e73af5bdb8c988864a9", "965544d3cdcc16471f4539956992f4ad")
    // The helper configuration takes its file name from DatabaseConfiguration and uses the
    // RoomOpenHelper above as its callback. Whatever factory the configuration carries decides
    // which SQLite implementation is used.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views to map, so both maps are empty. Observers are notified for
   * writes to these four table names only.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "storageSaved", "pattern",
        "locked_app", "white_listed_app")
  }

  /**
   * assertNotMainThread makes the method refuse to run on the main thread. All four deletes share
   * one transaction, so if any of them throws, setTransactionSuccessful is never reached and
   * endTransaction rolls back every delete.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `storageSaved`")
      _db.execSQL("DELETE FROM `pattern`")
      _db.execSQL("DELETE FROM `locked_app`")
      _db.execSQL("DELETE FROM `white_listed_app`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, so it also runs when a delete has failed. A full WAL checkpoint is
      // followed by VACUUM to shrink the file. SQLite cannot VACUUM inside a transaction, so that
      // step is skipped while a caller still holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Room reads this map to learn which type-converter classes each DAO implementation requires,
   * keyed by the DAO interface.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(StorageSavedDao::class.java, StorageSavedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PatternDao::class.java, PatternDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockedAppsDao::class.java, LockedAppsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WhiteListedAppDao::class.java,
        WhiteListedAppDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both the spec set and the migration list are empty, so no automatic migration is defined for
   * this schema.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO that was declared in the fields at the top of the
   * class.
   */
  override fun storageSavedDao(): StorageSavedDao = _storageSavedDao.value

  override fun patternDao(): PatternDao = _patternDao.value

  override fun lockedAppsDao(): LockedAppsDao = _lockedAppsDao.value

  override fun whiteListedAppsDao(): WhiteListedAppDao = _whiteListedAppDao.value
}
