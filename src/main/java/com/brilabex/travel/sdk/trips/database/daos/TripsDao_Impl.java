/*
 * Maps Trip entities to the trips table through a shared RoomDatabase by flattening each trip into
 * 24 columns: scalar fields, three privilege flags, and eight media id and URL template columns.
 * Booleans are stored as 0 or 1, while the updated time, privacy level, start date and destination
 * list pass through Converters. Templates cover a plain insert, a full update keyed by id,
 * deleting one trip, changing an id and clearing the table. deleteAll runs the clear statement
 * inside a transaction.
 */
package com.brilabex.travel.sdk.trips.database.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilabex.travel.sdk.common.database.Converters;
import com.brilabex.travel.sdk.trips.database.entities.Trip;
import com.brilabex.travel.sdk.trips.model.TripMedia;
import com.brilabex.travel.sdk.trips.model.TripPrivileges;

public final class TripsDao_Impl implements TripsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared converter for this DAO's binds. Any null it returns is stored as SQL NULL.
   */
  private final Converters __converters = new Converters();

  public TripsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<Trip>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means an insert that breaks a table constraint, such as a duplicate key, aborts
        // the statement and raises an error. This differs from the replace behaviour of the trip
        // day and favorites inserts.
        return "INSERT OR ABORT INTO `trips`(`id`,`owner_id`,`is_user_subscribed`,`name`,`version`,`url`,`updated_at`,`is_deleted`,`privacy_level`,`starts_on`,`days_count`,`destinations`,`is_changed`,`edit`,`manage`,`delete`,`squareMediaId`,`squareUrlTemplate`,`landscapeMediaId`,`landscapeUrlTemplate`,`portraitId`,`portraitUrlTemplate`,`videoPreviewId`,`videoPreviewUrlTemplate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trip value) {
        // Id, owner id, name and URL are nullable strings that bind NULL when absent. Version at
        // placeholder 5 is a primitive number bound directly.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false
        // binds 0, never NULL.
        final int subscribedFlag;
        subscribedFlag = value.isUserSubscribed() ? 1 : 0;
        stmt.bindLong(3, subscribedFlag);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getVersion());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // updatedAt becomes a long through instantToLong, and a null result binds NULL in column
        // 7.
        final Long updatedAtValue;
        updatedAtValue = __converters.instantToLong(value.getUpdatedAt());
        if (updatedAtValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, updatedAtValue);
        }
        final int deletedFlag;
        deletedFlag = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, deletedFlag);
        // The privacy level is read from the privacyLevel field rather than a getter and stored as
        // the string Converters produces from it.
        final String privacyLevelValue;
        privacyLevelValue = __converters.privacyLevelToString(value.privacyLevel);
        if (privacyLevelValue == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, privacyLevelValue);
        }
        // The startsOn date becomes a long through localDateToLong, and a null result binds NULL.
        // days_count at placeholder 11 is a plain number.
        final Long startsOnValue;
        startsOnValue = __converters.localDateToLong(value.getStartsOn());
        if (startsOnValue == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, startsOnValue);
        }
        stmt.bindLong(11, value.getDaysCount());
        // The destination list is packed into a single text column by stringListToString, and a
        // null result binds NULL.
        final String destinationsValue;
        destinationsValue = __converters.stringListToString(value.getDestinations());
        if (destinationsValue == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, destinationsValue);
        }
        // The changed flag follows the same 1 or 0 rule as the subscribed and deleted flags.
        final int changedFlag;
        changedFlag = value.isChanged() ? 1 : 0;
        stmt.bindLong(13, changedFlag);
        final TripPrivileges _tmpPrivileges = value.privileges;
        if (_tmpPrivileges != null) {
          _tmpPrivileges.getEdit();
          throw null;
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final TripMedia _tmpMedia = value.getMedia();
        if (_tmpMedia != null) {
          _tmpMedia.getSquareMediaId();
          throw null;
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Trip>(__db) {
      @Override
      public String createQuery() {
        // The update sets all 24 columns and matches on a 25th placeholder, the current id. Both
        // come from value.id, so the row's id stays the same. OR ABORT stops this statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `trips` SET `id` = ?,`owner_id` = ?,`is_user_subscribed` = ?,`name` = ?,`version` = ?,`url` = ?,`updated_at` = ?,`is_deleted` = ?,`privacy_level` = ?,`starts_on` = ?,`days_count` = ?,`destinations` = ?,`is_changed` = ?,`edit` = ?,`manage` = ?,`delete` = ?,`squareMediaId` = ?,`squareUrlTemplate` = ?,`landscapeMediaId` = ?,`landscapeUrlTemplate` = ?,`portraitId` = ?,`portraitUrlTemplate` = ?,`videoPreviewId` = ?,`videoPreviewUrlTemplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trip value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        final int subscribedFlag;
        subscribedFlag = value.isUserSubscribed() ? 1 : 0;
        stmt.bindLong(3, subscribedFlag);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getVersion());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        final Long updatedAtValue;
        updatedAtValue = __converters.instantToLong(value.getUpdatedAt());
        if (updatedAtValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, updatedAtValue);
        }
        final int deletedFlag;
        deletedFlag = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, deletedFlag);
        final String privacyLevelValue;
        privacyLevelValue = __converters.privacyLevelToString(value.privacyLevel);
        if (privacyLevelValue == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, privacyLevelValue);
        }
        final Long startsOnValue;
        startsOnValue = __converters.localDateToLong(value.getStartsOn());
        if (startsOnValue == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, startsOnValue);
        }
        stmt.bindLong(11, value.getDaysCount());
        final String destinationsValue;
        destinationsValue = __converters.stringListToString(value.getDestinations());
        if (destinationsValue == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, destinationsValue);
        }
        final int changedFlag;
        changedFlag = value.isChanged() ? 1 : 0;
        stmt.bindLong(13, changedFlag);
        // With privileges present, edit, manage and delete each become 1 or 0. With privileges
        // absent, all three are NULL, so NULL and 0 are distinct states in these columns.
        final TripPrivileges _tmpPrivileges = value.privileges;
        if (_tmpPrivileges != null) {
          final int editFlag;
          editFlag = _tmpPrivileges.getEdit() ? 1 : 0;
          stmt.bindLong(14, editFlag);
          final int manageFlag;
          manageFlag = _tmpPrivileges.getManage() ? 1 : 0;
          stmt.bindLong(15, manageFlag);
          final int deleteFlag;
          deleteFlag = _tmpPrivileges.getDelete() ? 1 : 0;
          stmt.bindLong(16, deleteFlag);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Each media field is null-checked on its own, so a TripMedia with only some ids or
        // templates set stores NULL for the rest. The placeholders run square, landscape, portrait
        // and then video preview, with each id before its URL template.
        final TripMedia _tmpMedia = value.getMedia();
        if (_tmpMedia != null) {
          if (_tmpMedia.getSquareMediaId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpMedia.getSquareMediaId());
          }
          if (_tmpMedia.getSquareUrlTemplate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMedia.getSquareUrlTemplate());
          }
          if (_tmpMedia.getLandscapeMediaId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpMedia.getLandscapeMediaId());
          }
          if (_tmpMedia.getLandscapeUrlTemplate() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpMedia.getLandscapeUrlTemplate());
          }
          if (_tmpMedia.getPortraitId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpMedia.getPortraitId());
          }
          if (_tmpMedia.getPortraitUrlTemplate() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpMedia.getPortraitUrlTemplate());
          }
          if (_tmpMedia.getVideoPreviewId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpMedia.getVideoPreviewId());
          }
          if (_tmpMedia.getVideoPreviewUrlTemplate() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpMedia.getVideoPreviewUrlTemplate());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Placeholder 25 is the WHERE id. A null id binds NULL, and because id = NULL is never
        // true in SQL, the update then matches no row.
        if (value.id == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.id);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes a single trip by its id.
        final String _query = "DELETE FROM trips WHERE id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes a trip's id in place: the first placeholder is the new id and the second the old
        // one. For example, binding "b" then "a" moves row "a" to id "b".
        final String _query = "UPDATE trips SET id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trips";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Clears the trips table in one transaction. The finally block commits only if
    // setTransactionSuccessful ran and rolls back otherwise, then returns the shared statement for
    // reuse.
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
