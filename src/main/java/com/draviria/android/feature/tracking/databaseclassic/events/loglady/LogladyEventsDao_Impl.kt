/*
 * Implements the loglady event queries on the shared RoomDatabase. The constructor builds one
 * insertion adapter and one deletion adapter, and their statements are reused across calls. insert
 * and delete wrap them in a transaction that commits only when no exception was thrown, and
 * getOldest maps a cursor back into entities. created_at passes through
 * ClassicEventsDatabase.Converters in both directions, so toInstant must read back what
 * fromInstant writes.
 */
package com.draviria.android.feature.tracking.databaseclassic.events.loglady

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.draviria.android.feature.tracking.databaseclassic.ClassicEventsDatabase
import org.joda.time.Instant

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class LogladyEventsDao_Impl(
  __db: RoomDatabase,
) : LogladyEventsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfLogladyEventEntity: EntityInsertionAdapter<LogladyEventEntity>

  private val __deletionAdapterOfLogladyEventEntity:
      EntityDeletionOrUpdateAdapter<LogladyEventEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfLogladyEventEntity = object :
        EntityInsertionAdapter<LogladyEventEntity>(__db) {
      // nullif turns the default id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. A
      // nonzero id is stored as given, and an id already present aborts the insert with a
      // constraint error that rolls back the transaction.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `loglady_events` (`id`,`created_at`,`destinations`,`category`,`action`,`properties`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LogladyEventEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, ClassicEventsDatabase.Converters.fromInstant(entity.createdAt))
        statement.bindString(3, entity.destinations)
        statement.bindString(4, entity.category)
        statement.bindString(5, entity.action)
        statement.bindString(6, entity.properties)
      }
    }
    this.__deletionAdapterOfLogladyEventEntity = object :
        EntityDeletionOrUpdateAdapter<LogladyEventEntity>(__db) {
      // Only the id is matched, so the other fields of a passed entity are ignored, and an id that
      // is no longer stored deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `loglady_events` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LogladyEventEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override fun insert(entity: LogladyEventEntity) {
    // Throws when the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfLogladyEventEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(entities: List<LogladyEventEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the delete statement once per entity inside this one transaction, so a failure keeps
      // every row; an empty list changes nothing.
      __deletionAdapterOfLogladyEventEntity.handleMultiple(entities)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getOldest(limit: Int): List<LogladyEventEntity> {
    val _sql: String = "SELECT * FROM loglady_events ORDER BY id LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // For example, a limit of 50 returns at most the 50 lowest ids; SQLite reads a negative limit
    // as no limit.
    _statement.bindLong(1, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
      val _cursorIndexOfDestinations: Int = getColumnIndexOrThrow(_cursor, "destinations")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
      val _cursorIndexOfProperties: Int = getColumnIndexOrThrow(_cursor, "properties")
      val _result: MutableList<LogladyEventEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _createdAt: Instant =
            ClassicEventsDatabase.Converters.toInstant(_cursor.getLong(_cursorIndexOfCreatedAt))
        _result.add(LogladyEventEntity(
            _cursor.getLong(_cursorIndexOfId),
            _createdAt,
            _cursor.getString(_cursorIndexOfDestinations),
            _cursor.getString(_cursorIndexOfCategory),
            _cursor.getString(_cursorIndexOfAction),
            _cursor.getString(_cursorIndexOfProperties)))
      }
      return _result
    } finally {
      // The cursor is closed before the pooled statement goes back for reuse, and this runs even
      // when mapping throws.
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
