/*
 * Implements the logmole event queries on the shared RoomDatabase in the same way as the loglady
 * DAO; name and properties are stored as plain text, with no type conversion. The insertion and
 * deletion adapters are built once in the constructor. insert and delete each run in their own
 * transaction, and getOldest reads rows in ascending id order.
 */
package com.draviria.android.feature.tracking.databaseclassic.events.logmole

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class LogmoleEventsDao_Impl(
  __db: RoomDatabase,
) : LogmoleEventsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfLogmoleEventEntity: EntityInsertionAdapter<LogmoleEventEntity>

  private val __deletionAdapterOfLogmoleEventEntity:
      EntityDeletionOrUpdateAdapter<LogmoleEventEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfLogmoleEventEntity = object :
        EntityInsertionAdapter<LogmoleEventEntity>(__db) {
      // An id of 0 becomes NULL, so SQLite picks the next id; an explicit id that already exists
      // aborts the insert and rolls the transaction back.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `logmole_events` (`id`,`name`,`properties`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LogmoleEventEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.properties)
      }
    }
    this.__deletionAdapterOfLogmoleEventEntity = object :
        EntityDeletionOrUpdateAdapter<LogmoleEventEntity>(__db) {
      // Rows are matched by id alone; entities whose id is already gone are skipped without error.
      protected override fun createQuery(): String = "DELETE FROM `logmole_events` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LogmoleEventEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override fun insert(entity: LogmoleEventEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfLogmoleEventEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(entities: List<LogmoleEventEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All rows are deleted in one transaction, so either every listed event is removed or, on an
      // exception, none is.
      __deletionAdapterOfLogmoleEventEntity.handleMultiple(entities)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getOldest(limit: Int): List<LogmoleEventEntity> {
    val _sql: String = "SELECT * FROM logmole_events ORDER BY id LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // The limit is bound as a long; a limit of 0 returns an empty list.
    _statement.bindLong(1, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfProperties: Int = getColumnIndexOrThrow(_cursor, "properties")
      // Sized to the row count, which is at most limit.
      val _result: MutableList<LogmoleEventEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(LogmoleEventEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfProperties)))
      }
      return _result
    } finally {
      // Closing runs even when mapping throws, and the statement goes back to the pool only after
      // its cursor is closed.
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
