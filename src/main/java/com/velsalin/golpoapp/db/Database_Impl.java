/*
 * Defines the on-disk schema of a Room database with two tables, favorites and categories, and
 * hands out one lazily created DAO of each kind. createOpenHelper wires a delegate into the SQLite
 * open helper. The delegate creates or drops the tables, runs registered callbacks, and after a
 * migration checks that each table still has the expected columns and keys.
 * createInvalidationTracker registers the same two tables for change tracking, and clearAllTables
 * empties both in one transaction.
 */
package com.velsalin.golpoapp.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * volatile so that a DAO published by one thread inside the synchronized block is seen fully
   * built by another thread taking the unsynchronized fast path in storyDao() or categoryDao().
   */
  private volatile StoryDao storyDao;

  private volatile CategoryDao categoryDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version the helper opens the database at; the
    // delegate's methods below are called by the helper as the file is created, opened or
    // migrated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Both tables declare every column NOT NULL and use id as the INTEGER primary key; IF NOT
        // EXISTS keeps the statement from failing when the table is already there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`title` TEXT NOT NULL, `image` TEXT NOT NULL, `id` INTEGER NOT NULL, `body` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `picture` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed after the callback. Any schema
        // change has to update both, along with the checks in validateMigration().
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d9ffd17a6c9493d2ac0eba95b3603aee\")");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, hence the check; registered
        // callbacks run in list order.
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker set up before any onOpen callback runs,
        // so callbacks that query or observe the database find both ready.
        Database_Impl.this.mDatabase = _db;
        Database_Impl.this.internalInitInvalidationTracker(_db);
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Verifies that the tables on disk match the expected schema.
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL flag and primary-key position; id is position 1
        // and every other column 0, mirroring the CREATE TABLE in createAllTables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavorites = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsFavorites.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsFavorites.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", true, 0));
        _columnsFavorites.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavorites.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", true, 0));
        _columnsFavorites.put("created_at", new androidx.room.util.TableInfo.Column("created_at", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFavorites = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFavorites = new androidx.room.util.TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final androidx.room.util.TableInfo _existingFavorites = androidx.room.util.TableInfo.read(_db, "favorites");
        // Any difference between the expected table and the one read from disk, such as a missing
        // or nullable column, throws IllegalStateException with both table descriptions in the
        // message.
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(com.velsalin.golpoapp.model.Story).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCategories = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsCategories.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsCategories.put("picture", new androidx.room.util.TableInfo.Column("picture", "TEXT", true, 0));
        _columnsCategories.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCategories = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCategories = new androidx.room.util.TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final androidx.room.util.TableInfo _existingCategories = androidx.room.util.TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.velsalin.golpoapp.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
      }

      // Does nothing after a migration; the schema check happens in validateMigration.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "d9ffd17a6c9493d2ac0eba95b3603aee", "15d5b4b4aea7aca571a48b5acb1e38a6");
    // The helper opens the database named in the configuration and reports create, open and
    // migrate events to _openCallback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views to map onto the tracked tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These two names match the tables created in createAllTables(), so a new table must appear in both places.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","categories");
  }

  @Override
  public void clearAllTables() {
    // The writable database is fetched before beginTransaction; both deletes share the
    // transaction, so either both tables are emptied or, if one delete throws, neither is.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `categories`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public StoryDao storyDao() {
    // Double-checked locking: the first check avoids locking once the DAO exists, and the second,
    // inside synchronized, keeps two threads from each building one; every later call gets the
    // same instance.
    if (storyDao != null) {
      return storyDao;
    } else {
      synchronized(this) {
        if(storyDao == null) {
          storyDao = new StoryDaoImpl(this);
        }
        return storyDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // Same pattern as storyDao(), with its own field but the same lock on this.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }
}
