/*
 * Reads, replaces and clears rows of the categories table through the RoomDatabase passed to the
 * constructor. The constructor prepares two insert statements that differ only in how they handle
 * conflicts, plus one shared delete. insertCategories and deleteCategories each run in their own
 * transaction, while getCategories maps every row of a single query into a new Category list.
 */
package com.velsalin.golpoapp.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsalin.golpoapp.model.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Category> insertAdapter;

  private final EntityInsertionAdapter<Category> replaceAdapter;

  /**
   * Reused across deleteCategories calls: each call acquires the compiled statement and must
   * release it afterwards so it can be handed out again.
   */
  private final SharedSQLiteStatement deleteStatement;

  public CategoryDaoImpl(RoomDatabase database) {
    this.db = database;
    // OR ABORT: inserting a category whose id already exists fails instead of overwriting the row.
    // insertCategories uses replaceAdapter, with OR REPLACE, instead.
    this.insertAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `categories`(`name`,`picture`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // The categories table declares name and picture NOT NULL, so a Category with a null name
        // or picture makes the statement fail instead of storing a null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicture());
        }
        // id is the primary key; with replaceAdapter an existing row with the same id is deleted
        // and the new one stored, e.g. two categories with id 3 in one list leave only the later
        // one.
        stmt.bindLong(3, value.getId());
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories`(`name`,`picture`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicture());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from categories";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(List<Category> categories) {
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of this call. An empty list commits without changing
    // the table.
    db.beginTransaction();
    try {
      replaceAdapter.insert(categories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteCategories() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<Category> getCategories() {
    final String _sql = "select * from categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count so the list need not grow; an empty table yields an empty list,
      // never null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPicture;
        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new Category(_tmpName,_tmpPicture,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
