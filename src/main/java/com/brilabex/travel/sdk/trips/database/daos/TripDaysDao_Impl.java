/*
 * Writes TripDay rows to trip_days through a shared RoomDatabase, where each row is a trip id, a
 * day index and an optional note. Templates cover insert-or-replace, removing a trip's days after
 * an index and removing all days of a trip. deleteAll empties the table inside a transaction.
 */
package com.brilabex.travel.sdk.trips.database.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilabex.travel.sdk.trips.database.entities.TripDay;

public final class TripDaysDao_Impl implements TripDaysDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TripDaysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<TripDay>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides on a uniqueness constraint overwrite the stored
        // row, note included, rather than fail.
        return "INSERT OR REPLACE INTO `trip_days`(`trip_id`,`day_index`,`note`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripDay value) {
        // A null trip id or note binds NULL. The day index is a primitive number and is always
        // bound as a value.
        if (value.tripId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tripId);
        }
        stmt.bindLong(2, value.getDayIndex());
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a trip id and 2 deletes that trip's days with index 3 or higher and leaves index
        // 2 and below.
        final String _query = "DELETE FROM trip_days WHERE trip_id = ? AND day_index > ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every day of one trip.
        final String _query = "DELETE FROM trip_days WHERE trip_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_days";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The finally block ends the transaction and then releases the statement, in that order. A
    // failed delete is rolled back, and the statement still goes back to be reused.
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
