/*
 * Maps Favorite rows in the favorites table, each an id string and an integer state, to SQL
 * statements on a shared RoomDatabase. The constructor builds statement templates for
 * insert-or-replace, delete by id and update by id, plus a shared statement that clears the table.
 * The clear statement is the one kept in a field, and deleteAll runs it inside a transaction.
 */
package com.brilabex.travel.sdk.favorites.model.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilabex.travel.sdk.favorites.model.Favorite;

public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a Favorite that collides with an existing row on a uniqueness
    // constraint replaces that row instead of failing.
    new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorites`(`id`,`state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // A null id is bound as SQL NULL rather than passed to bindString. Placeholder 1 is the id
        // and placeholder 2 the state.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.getState());
      }
    };
    new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: placeholder 1 sets the column and placeholder 3 selects the row,
        // so the row keeps the id it already had. OR ABORT stops this statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `favorites` SET `id` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.getState());
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // acquire hands out a compiled statement that is reused across calls. The finally block ends
    // the transaction, which rolls back unless setTransactionSuccessful was reached, and then
    // releases the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
