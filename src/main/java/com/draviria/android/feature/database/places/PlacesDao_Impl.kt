/*
 * Implements PlacesDao on Room. upsertPlaces writes every entity with one INSERT OR REPLACE
 * statement inside a transaction. getPlacesByIds builds a query with one placeholder per id, once
 * for each id column, and maps each cursor row to a PlaceEntity. Nullable columns go through
 * null-aware bind and read helpers, so NULL is stored and read back as null. Both calls run
 * through CoroutinesRoom.execute, and the read also gets a cancellation signal.
 */
package com.draviria.android.feature.database.places

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("RedundantVisibilityModifier", "LocalVariableName")
public class PlacesDao_Impl(
  __db: RoomDatabase,
) : PlacesDao {
  private val __db: RoomDatabase = __db

  /**
   * The statement is compiled once and rebound for each entity. OR REPLACE deletes any row with
   * the same id and inserts the new one.
   */
  private val __insertionAdapterOfPlaceEntity: EntityInsertionAdapter<PlaceEntity> =
      object : EntityInsertionAdapter<PlaceEntity>(__db) {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `places` (`type`,`id`,`legacy_id`,`name`,`parent_id`,`created_at`,`location_latitude`,`location_longitude`,`best_id`,`best_legacy_id`,`best_name`,`best_latitude`,`best_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Indexes start at 1 and follow the column order of createQuery; for example, bestId binds to
    // 9, which is best_id.
    protected override fun bind(statement: SupportSQLiteStatement, entity: PlaceEntity) {
      statement.bindString(1, entity.type)
      statement.bindString(2, entity.id)
      statement.bindString(3, entity.legacyId)
      statement.bindString(4, entity.name)
      bindStringOrNull(statement, 5, entity.parentId)
      statement.bindLong(6, entity.createdAt)
      bindDoubleOrNull(statement, 7, entity.locationLatitude)
      bindDoubleOrNull(statement, 8, entity.locationLongitude)
      bindStringOrNull(statement, 9, entity.bestId)
      bindStringOrNull(statement, 10, entity.bestLegacyId)
      bindStringOrNull(statement, 11, entity.bestName)
      bindDoubleOrNull(statement, 12, entity.bestLatitude)
      bindDoubleOrNull(statement, 13, entity.bestLongitude)
    }
  }

  /**
   * The whole list is one transaction. If any insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back every row of the call.
   */
  public override suspend fun upsertPlaces(places: List<PlaceEntity>): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      __insertionAdapterOfPlaceEntity.insert(places)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * For ids ["a","b"] the query becomes WHERE (`id` IN (?,?) OR `legacy_id` IN (?,?)) AND
   * `created_at` >= ?, with 5 arguments.
   */
  public override suspend fun getPlacesByIds(ids: List<String>, createdAfter: Long): List<PlaceEntity> {
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM `places` WHERE (`id` IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(") OR `legacy_id` IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")) AND `created_at` >= ?")
    // Sized as 2n + 1: two placeholders per id plus the createdAfter bound.
    val _statement = acquire(_stringBuilder.toString(), 2 * ids.size + 1)
    var _argIndex = 1
    // The list is walked twice. For ["a","b"], positions 1 to 4 get a, b, a, b, filling the id
    // list and then the legacy_id list.
    for (_id in ids + ids) {
      _statement.bindString(_argIndex++, _id)
    }
    // After the loop, _argIndex is 2n + 1, the last placeholder.
    _statement.bindLong(_argIndex, createdAfter)
    // Cancelling the calling coroutine can then cancel the running query.
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      // A row that matches both its id and its legacy id is returned once, because the clauses are
      // joined with OR. Repeated ids in the input do not repeat rows either.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result = ArrayList<PlaceEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          _result.add(
            PlaceEntity(
              type = _cursor.getString(getColumnIndexOrThrow(_cursor, "type")),
              id = _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
              legacyId = _cursor.getString(getColumnIndexOrThrow(_cursor, "legacy_id")),
              name = _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
              parentId = _cursor.stringOrNull("parent_id"),
              createdAt = _cursor.getLong(getColumnIndexOrThrow(_cursor, "created_at")),
              locationLatitude = _cursor.doubleOrNull("location_latitude"),
              locationLongitude = _cursor.doubleOrNull("location_longitude"),
              bestId = _cursor.stringOrNull("best_id"),
              bestLegacyId = _cursor.stringOrNull("best_legacy_id"),
              bestName = _cursor.stringOrNull("best_name"),
              bestLatitude = _cursor.doubleOrNull("best_latitude"),
              bestLongitude = _cursor.doubleOrNull("best_longitude"),
            )
          )
        }
        _result
      } finally {
        // The cursor is closed and the statement released even when building an entity throws.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Checking isNull first lets a NULL column come back as null instead of a value.
   */
  private fun Cursor.stringOrNull(column: String): String? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getString(index)
  }

  /**
   * Without the isNull check, a NULL coordinate could be read as a number instead of null.
   */
  private fun Cursor.doubleOrNull(column: String): Double? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getDouble(index)
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * A null value has to be bound with bindNull, because bindString and bindDouble take non-null
     * values.
     */
    private fun bindStringOrNull(statement: SupportSQLiteStatement, index: Int, value: String?) {
      if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindDoubleOrNull(statement: SupportSQLiteStatement, index: Int, value: Double?) {
      if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
    }
  }
}
