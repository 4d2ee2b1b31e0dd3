/*
 * Holds two update templates that move references from one place id to another: one rewrites
 * placeId in trip_day_items and the other rewrites id in favorites. In each, the first placeholder
 * is the new id and the second the old one.
 */
package com.brilabex.travel.sdk.places.model.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlacesDao_Impl extends PlacesDao {
  public PlacesDao_Impl(RoomDatabase __db) {
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE trip_day_items SET placeId = ? WHERE placeId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favorites SET id = ? WHERE id = ?";
        return _query;
      }
    };
  }
}
