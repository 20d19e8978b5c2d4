/*
 * Reads, replaces and clears rows of the favorites table, each row holding one Story's title,
 * image, id, body and created_at. The constructor builds an abort-on-conflict insert, a
 * replace-on-conflict insert and a shared delete over the given RoomDatabase. insertStories writes
 * a whole list in one transaction through the replace form. deleteStories empties the table in its
 * own transaction, and getStories turns every row of one query into a new Story list.
 */
package com.velsalin.golpoapp.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsalin.golpoapp.model.Story;

import java.util.ArrayList;
import java.util.List;

public final class StoryDaoImpl implements StoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Story> insertAdapter;

  /**
   * Used by insertStories, so saving a story whose id is already present overwrites its title,
   * image, body and created_at instead of failing.
   */
  private final EntityInsertionAdapter<Story> replaceAdapter;

  /**
   * Shared by deleteStories calls; each acquire must be paired with a release so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement deleteStatement;

  public StoryDaoImpl(RoomDatabase database) {
    this.db = database;
    // OR ABORT: a story whose id is already in favorites makes the insert fail rather than replace
    // the saved row. insertStories uses replaceAdapter, with OR REPLACE, instead.
    this.insertAdapter = new EntityInsertionAdapter<Story>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `favorites`(`title`,`image`,`id`,`body`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Placeholders follow the column list in createQuery: title 1, image 2, id 3, body 4,
        // created_at 5; reordering either side would store values in the wrong columns.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        stmt.bindLong(3, value.getId());
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        // favorites declares all five columns NOT NULL, so binding null for any text field makes
        // the insert fail instead of storing a null.
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<Story>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorites`(`title`,`image`,`id`,`body`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        stmt.bindLong(3, value.getId());
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from favorites";
        return _query;
      }
    };
  }

  @Override
  public void insertStories(List<Story> stories) {
    db.beginTransaction();
    try {
      // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // rows already written in this call, e.g. a list of three that fails on the third stores
      // none.
      replaceAdapter.insert(stories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteStories() {
    // Removes every favorites row, not a single story; the statement is released in finally, after
    // endTransaction, whether or not the delete throws.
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
  public List<Story> getStories() {
    final String _sql = "select * from favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Column indexes are looked up by name once, before the loop, so the mapping does not depend
      // on the column order of select *; a column that is not in the result throws.
      final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Story _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        // The constructor arguments follow title, image, id, body, created_at, the same order as
        // the insert's column list.
        _item = new Story(_tmpTitle,_tmpImage,_tmpId,_tmpBody,_tmpCreated_at);
        _result.add(_item);
      }
      // An empty table yields an empty list, not null; the cursor is closed and the query released
      // in finally even if a read throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
