package com.velsalin.golpoapp.db;

import android.database.Cursor;

import androidx.i.a.f;
import androidx.room.i;
import androidx.room.l;
import androidx.room.m;

import com.velsalin.golpoapp.model.Story;

import java.util.ArrayList;
import java.util.List;

public final class StoryDaoImpl implements StoryDao {
  private final i db;

  private final androidx.room.b_2<Story> insertAdapter;

  private final androidx.room.b_2<Story> replaceAdapter;

  private final m deleteStatement;

  public StoryDaoImpl(i database) {
    this.db = database;
    // OR ABORT: a story whose id is already in favorites makes the insert fail rather than replace
    // the saved row. replaceAdapter uses OR REPLACE instead.
    this.insertAdapter = new androidx.room.b_2<Story>(database) {
      @Override
      public String a() {
        return "INSERT OR ABORT INTO `favorites`(`title`,`image`,`id`,`body`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, Story value) {
        // Bind indexes 1 to 5 follow the column order in the INSERT text. A null title, image,
        // body or created_at is bound as SQL NULL, which the NOT NULL columns reject.
        if (value.getTitle() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getImage());
        }
        // id is always bound as a number, so it is never NULL.
        stmt.a(3, value.getId());
        if (value.getBody() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getBody());
        }
        if (value.getCreated_at() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getCreated_at());
        }
      }
    };
    this.replaceAdapter = new androidx.room.b_2<Story>(database) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `favorites`(`title`,`image`,`id`,`body`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, Story value) {
        if (value.getTitle() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getImage());
        }
        stmt.a(3, value.getId());
        if (value.getBody() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getBody());
        }
        if (value.getCreated_at() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getCreated_at());
        }
      }
    };
    this.deleteStatement = new m(database) {
      @Override
      public String a() {
        final String _query = "delete from favorites";
        return _query;
      }
    };
  }

  @Override
  public void insertStories(List<Story> stories) {
    db.f();
    try {
      // The next line is reached only if every story was inserted; the finally call runs whether
      // or not the insert threw.
      insertAdapter.a(stories);
      db.i();
    } finally {
      db.g();
    }
  }

  @Override
  public void deleteStories() {
    // The statement taken here is handed back in finally, after the other call, even when
    // execution throws.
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
  public List<Story> getStories() {
    final String _sql = "select * from favorites";
    final l _statement = l.a(_sql, 0);
    final Cursor _cursor = androidx.room.b.b_2.a(db, _statement, false);
    try {
      // Columns are found by name, so the column order that select * returns does not matter.
      final int _cursorIndexOfTitle = androidx.room.b.a_2.a(_cursor, "title");
      final int _cursorIndexOfImage = androidx.room.b.a_2.a(_cursor, "image");
      final int _cursorIndexOfId = androidx.room.b.a_2.a(_cursor, "id");
      final int _cursorIndexOfBody = androidx.room.b.a_2.a(_cursor, "body");
      final int _cursorIndexOfCreatedAt = androidx.room.b.a_2.a(_cursor, "created_at");
      // An empty favorites table yields an empty list, never null.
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
        _item = new Story(_tmpTitle,_tmpImage,_tmpId,_tmpBody,_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when a read inside the loop throws.
      _cursor.close();
      _statement.a();
    }
  }
}
