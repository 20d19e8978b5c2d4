package com.velsalin.golpoapp.db;

import androidx.room.f;
import androidx.room.i;
import androidx.room.k;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
  private volatile StoryDao storyDao;

  private volatile CategoryDao categoryDao;

  @Override
  protected androidx.i.a.c b(androidx.room.a_2 configuration) {
    final k _openCallback = new k(configuration, new k.a_2(1) {
      @Override
      public void b(androidx.i.a.b_2 _db) {
        // Every column is NOT NULL and id is the primary key. A null field therefore fails the
        // insert, and so does a repeated id under OR ABORT.
        _db.c("CREATE TABLE IF NOT EXISTS `favorites` (`title` TEXT NOT NULL, `image` TEXT NOT NULL, `id` INTEGER NOT NULL, `body` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `picture` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed after the callback. Any schema
        // change has to update both, along with the checks in e().
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d9ffd17a6c9493d2ac0eba95b3603aee\")");
      }

      @Override
      public void a(androidx.i.a.b_2 _db) {
        // Only the two data tables are dropped; room_master_table stays in place.
        _db.c("DROP TABLE IF EXISTS `favorites`");
        _db.c("DROP TABLE IF EXISTS `categories`");
      }

      @Override
      protected void d(androidx.i.a.b_2 _db) {
        if (Database_Impl.this.c_3 != null) {
          // The size is read once before the loop, so entries appended during the loop are not
          // visited.
          for (int _i = 0, _size = Database_Impl.this.c_3.size(); _i < _size; _i++) {
            ((i.b_2) Database_Impl.this.c_3.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(androidx.i.a.b_2 _db) {
        // The field is assigned first, so it already holds _db when the next call and the loop
        // run.
        Database_Impl.this.a = _db;
        Database_Impl.this.a(_db);
        if (Database_Impl.this.c_3 != null) {
          for (int _i = 0, _size = Database_Impl.this.c_3.size(); _i < _size; _i++) {
            ((i.b_2) Database_Impl.this.c_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void f(androidx.i.a.b_2 _db) {
        androidx.room.b.b_2.a(_db);
      }

      // Verifies that the tables on disk match the expected schema.
      @Override
      protected void e(androidx.i.a.b_2 _db) {
        // Capacity 5 matches the five favorites columns. Only id carries 1, in line with its
        // PRIMARY KEY.
        final HashMap<String, androidx.room.b.c.a_2> _columnsFavorites = new HashMap<String, androidx.room.b.c.a_2>(5);
        _columnsFavorites.put("title", new androidx.room.b.c.a_2("title", "TEXT", true, 0));
        _columnsFavorites.put("image", new androidx.room.b.c.a_2("image", "TEXT", true, 0));
        _columnsFavorites.put("id", new androidx.room.b.c.a_2("id", "INTEGER", true, 1));
        _columnsFavorites.put("body", new androidx.room.b.c.a_2("body", "TEXT", true, 0));
        _columnsFavorites.put("created_at", new androidx.room.b.c.a_2("created_at", "TEXT", true, 0));
        // Neither table declares foreign keys or indices, so adding one to the schema means adding
        // it here as well.
        final HashSet<androidx.room.b.c.b_2> _foreignKeysFavorites = new HashSet<androidx.room.b.c.b_2>(0);
        final HashSet<androidx.room.b.c.d> _indicesFavorites = new HashSet<androidx.room.b.c.d>(0);
        final androidx.room.b.c _infoFavorites = new androidx.room.b.c("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final androidx.room.b.c _existingFavorites = androidx.room.b.c.a(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(com.velsalin.golpoapp.model.Story).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, androidx.room.b.c.a_2> _columnsCategories = new HashMap<String, androidx.room.b.c.a_2>(3);
        _columnsCategories.put("name", new androidx.room.b.c.a_2("name", "TEXT", true, 0));
        _columnsCategories.put("picture", new androidx.room.b.c.a_2("picture", "TEXT", true, 0));
        _columnsCategories.put("id", new androidx.room.b.c.a_2("id", "INTEGER", true, 1));
        final HashSet<androidx.room.b.c.b_2> _foreignKeysCategories = new HashSet<androidx.room.b.c.b_2>(0);
        final HashSet<androidx.room.b.c.d> _indicesCategories = new HashSet<androidx.room.b.c.d>(0);
        final androidx.room.b.c _infoCategories = new androidx.room.b.c("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final androidx.room.b.c _existingCategories = androidx.room.b.c.a(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.velsalin.golpoapp.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
      }

      @Override
      public void g(androidx.i.a.b_2 _db) {
      }
    }, "d9ffd17a6c9493d2ac0eba95b3603aee", "15d5b4b4aea7aca571a48b5acb1e38a6");
    final androidx.i.a.c.b_2 _sqliteConfig = androidx.i.a.c.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final androidx.i.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected f c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These two names match the tables created in b(), so a new table must appear in both places.
    return new f(this, _shadowTablesMap, _viewTables, "favorites","categories");
  }

  @Override
  public StoryDao storyDao() {
    // Double-checked creation. The volatile field lets the unlocked read see a fully built
    // instance. The second null check under the lock stops two threads from each building one, so
    // at most one StoryDaoImpl exists per Database_Impl.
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
