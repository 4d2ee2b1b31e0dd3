package com.draviria.android.feature.database.places

import androidx.room.RoomDatabase

@Suppress("RedundantVisibilityModifier")
public class PlacesDao_Impl(
  __db: RoomDatabase,
) : PlacesDao {
  private val __db: RoomDatabase = __db

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
