/*
 * Concrete EventsDao over a RoomDatabase. Insert and delete each run in their own transaction,
 * using adapters that bind EventEntity fields to prepared SQL and convert createdAt and
 * destinations with EventsDatabase.Converters. getOldest runs a bound query and maps each cursor
 * row back to an EventEntity with the same converters. It closes the cursor and releases the
 * statement even on failure. All three methods call assertNotSuspendingTransaction before touching
 * the database.
 */
package com.draviria.android.feature.tracking.database.events

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.draviria.android.feature.tracking.database.EventsDatabase
import kotlinx.datetime.Instant

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfEventEntity: EntityInsertionAdapter<EventEntity>

  private val __deletionAdapterOfEventEntity:
      EntityDeletionOrUpdateAdapter<EventEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfEventEntity = object :
        EntityInsertionAdapter<EventEntity>(__db) {
      // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next autoincrement
      // id. A nonzero id is inserted as given, and OR ABORT makes a duplicate id fail with a
      // constraint error.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `events` (`id`,`created_at`,`destinations`,`module`,`category`,`action`,`properties`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
        // Parameter positions 1 to 7 follow the column list in createQuery.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, EventsDatabase.Converters.fromInstant(entity.createdAt))
        statement.bindString(3, EventsDatabase.Converters.fromDestinations(entity.destinations))
        statement.bindString(4, entity.module)
        statement.bindString(5, entity.category)
        statement.bindString(6, entity.action)
        statement.bindString(7, entity.properties)
      }
    }
    this.__deletionAdapterOfEventEntity = object :
        EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      // Rows are matched only by id.
      protected override fun createQuery(): String = "DELETE FROM `events` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override fun insert(entity: EventEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
      // partial row remains.
      __insertionAdapterOfEventEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(entities: List<EventEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All listed rows are deleted in one transaction, so a throw part way through rolls back
      // every delete. An id with no matching row deletes nothing and raises no error.
      __deletionAdapterOfEventEntity.handleMultiple(entities)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getOldest(limit: Int): List<EventEntity> {
    val _sql: String = "SELECT * FROM events ORDER BY id LIMIT ?"
    // acquire takes a pooled statement with one bind slot, and the release in finally returns it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // In SQLite a negative limit means no upper bound, so getOldest(-1) returns every row.
    _statement.bindLong(1, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indices are looked up by name, so column order in the table does not matter; a missing
      // column throws.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
      val _cursorIndexOfDestinations: Int = getColumnIndexOrThrow(_cursor, "destinations")
      val _cursorIndexOfModule: Int = getColumnIndexOrThrow(_cursor, "module")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
      val _cursorIndexOfProperties: Int = getColumnIndexOrThrow(_cursor, "properties")
      // The list is presized to the cursor's row count, which is at most limit.
      val _result: MutableList<EventEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _createdAt: Instant =
            EventsDatabase.Converters.toInstant(_cursor.getLong(_cursorIndexOfCreatedAt))
        // Argument order follows the EventEntity constructor: id, createdAt, destinations, module,
        // category, action, properties.
        _result.add(EventEntity(
            _cursor.getLong(_cursorIndexOfId),
            _createdAt,
            EventsDatabase.Converters.toDestinations(_cursor.getString(_cursorIndexOfDestinations)),
            _cursor.getString(_cursorIndexOfModule),
            _cursor.getString(_cursorIndexOfCategory),
            _cursor.getString(_cursorIndexOfAction),
            _cursor.getString(_cursorIndexOfProperties)))
      }
      return _result
    } finally {
      // Runs on both return and exception, so neither the cursor nor the pooled statement is left
      // open.
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
