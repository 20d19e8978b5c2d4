package com.velsalin.golpoapp.db;

import android.database.Cursor;

import androidx.i.a.f;
import androidx.room.i;
import androidx.room.l;
import androidx.room.m;

import com.velsalin.golpoapp.model.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
  private final i db;

  private final androidx.room.b_2<Category> insertAdapter;

  private final androidx.room.b_2<Category> replaceAdapter;

  private final m deleteStatement;

  public CategoryDaoImpl(i database) {
    this.db = database;
    // OR ABORT: inserting a category whose id already exists fails instead of overwriting the row.
    this.insertAdapter = new androidx.room.b_2<Category>(database) {
      @Override
      public String a() {
        return "INSERT OR ABORT INTO `categories`(`name`,`picture`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void a(f stmt, Category value) {
        // A null name is bound as SQL NULL, which the NOT NULL column rejects; picture behaves the
        // same way.
        if (value.getName() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getPicture());
        }
        stmt.a(3, value.getId());
      }
    };
    this.replaceAdapter = new androidx.room.b_2<Category>(database) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `categories`(`name`,`picture`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void a(f stmt, Category value) {
        if (value.getName() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getName());
        }
        if (value.getPicture() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getPicture());
        }
        stmt.a(3, value.getId());
      }
    };
    this.deleteStatement = new m(database) {
      @Override
      public String a() {
        final String _query = "delete from categories";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(List<Category> categories) {
    db.f();
    try {
      // The next line is reached only if every category was inserted; the finally call runs on
      // both paths.
      insertAdapter.a(categories);
      db.i();
    } finally {
      db.g();
    }
  }

  @Override
  public void deleteCategories() {
    // The statement taken here is handed back in finally, after the other call, even if execution
    // throws.
    final f _stmt = deleteStatement.c();
    db.f();
    try {
      _stmt.a();
      db.i();
    } finally {
      db.g();
      deleteStatement.a(_stmt);
    }
  }

  @Override
  public List<Category> getCategories() {
    final String _sql = "select * from categories";
    final l _statement = l.a(_sql, 0);
    final Cursor _cursor = androidx.room.b.b_2.a(db, _statement, false);
    try {
      // Columns are found by name, so the column order that select * returns does not matter.
      final int _cursorIndexOfName = androidx.room.b.a_2.a(_cursor, "name");
      final int _cursorIndexOfPicture = androidx.room.b.a_2.a(_cursor, "picture");
      final int _cursorIndexOfId = androidx.room.b.a_2.a(_cursor, "id");
      // An empty table yields an empty list, never null.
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
      _statement.a();
    }
  }
}
