/*
 * Writes TripDayItem rows to trip_day_items through a shared RoomDatabase, with each row addressed
 * by trip id, day index and item index. Start time, duration and transport mode pass through
 * Converters before binding, and a missing transport leaves all seven transport columns NULL.
 * Statement templates cover inserting, trimming a trip's days past an index, trimming one day's
 * items past an index and removing all of one trip's items. deleteAll clears the whole table
 * inside a transaction.
 */
package com.brilabex.travel.sdk.trips.database.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilabex.travel.sdk.common.database.Converters;
import com.brilabex.travel.sdk.trips.database.entities.TripDayItem;
import com.brilabex.travel.sdk.trips.database.entities.TripDayItemTransport;

public final class TripDayItemsDao_Impl implements TripDayItemsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One Converters instance serves every bind on this DAO. Each converted value is checked for
   * null and bound as SQL NULL when it is.
   */
  private final Converters __converters = new Converters();

  public TripDayItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<TripDayItem>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders follow the column order. OR REPLACE overwrites an existing row
        // that violates a uniqueness constraint instead of failing the insert.
        return "INSERT OR REPLACE INTO `trip_day_items`(`trip_id`,`day_index`,`item_index`,`placeId`,`startTime`,`duration`,`note`,`transport_mode`,`transport_avoid`,`transport_start_time`,`transport_duration`,`transport_note`,`transport_route_id`,`transport_waypoints`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripDayItem value) {
        // Trip id and place id are nullable strings and bind NULL when absent. Day index and item
        // index are primitive numbers bound directly.
        if (value.tripId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tripId);
        }
        stmt.bindLong(2, value.getDayIndex());
        stmt.bindLong(3, value.getItemIndex());
        if (value.placeId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.placeId);
        }
        // startTime is stored as an integer and duration as a long, both through Converters. Each
        // falls back to NULL when its converter yields null.
        final Integer startTimeValue;
        startTimeValue = __converters.localTimeToInt(value.getStartTime());
        if (startTimeValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, startTimeValue);
        }
        final Long durationValue;
        durationValue = __converters.durationToLong(value.getDuration());
        if (durationValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, durationValue);
        }
        // The note is optional free text at placeholder 7.
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        // Placeholders 8 through 14 hold the flattened transport fields. When
        // transportFromPrevious is null, all seven are bound NULL, so a row without a transport
        // has every transport column empty.
        final TripDayItemTransport _tmpTransportFromPrevious = value.getTransportFromPrevious();
        if (_tmpTransportFromPrevious != null) {
          final String modeValue;
          // The transport mode is stored as the string that tripModeToString returns, or NULL when
          // it returns null.
          modeValue = __converters.tripModeToString(_tmpTransportFromPrevious.mode);
          if (modeValue == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, modeValue);
          }
          _tmpTransportFromPrevious.getAvoid();
          throw null;
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a trip's days whose index is above the bound value. For example, binding day
        // index 3 keeps days 3 and below and drops 4 and up.
        final String _query = "DELETE FROM trip_day_items WHERE trip_id = ? AND day_index > ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies the same trimming one level down: within one day of one trip, items whose index
        // is above the bound value are removed.
        final String _query = "DELETE FROM trip_day_items WHERE trip_id = ? AND day_index = ? AND item_index > ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item of one trip, whatever its day.
        final String _query = "DELETE FROM trip_day_items WHERE trip_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_day_items";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is acquired and then run in a transaction. The finally block rolls back unless
    // setTransactionSuccessful ran, and then always returns the statement for reuse.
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
