/*
 * Implements SavedTravelersDao over Room. Every write binds an entity to positional parameters
 * through one shared binder, and every read rebuilds an entity from a cursor row through one
 * shared reader, so the column order in the SQL strings and in __bindEntity must stay aligned.
 * Each write method runs inside __executeInTransaction. The two Flow queries run again whenever
 * the travelers table changes. The nationality is flattened into four columns and the document
 * into three, where a NULL in all three means no document.
 */
package com.draviria.android.feature.database.savedtravelers

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.draviria.android.feature.database.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the `travelers` table. The nationality is stored in the `nationality_` columns and
 * the travel document in the `document_` columns, which are all NULL for a traveler without one.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SavedTravelersDao_Impl(
  __db: RoomDatabase,
) : SavedTravelersDao {
  private val __db: RoomDatabase

  /**
   * Turns LocalDate into the stored string and back. It is used for birthDate and the document
   * expiration, both when writing and when reading.
   */
  private val __converters: Converters = Converters()

  /**
   * Shared by insert and replaceAll. Its bind goes through __bindEntity, so both write every
   * column the same way.
   */
  private val __insertionAdapterOfSavedTravelerEntity: EntityInsertionAdapter<SavedTravelerEntity>

  /**
   * Used only by update. Its bind adds the id as an 18th parameter for the WHERE clause.
   */
  private val __updateAdapterOfSavedTravelerEntity: EntityDeletionOrUpdateAdapter<SavedTravelerEntity>

  /**
   * Compiled once and reused through acquire and release in __executeShared.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Clears the table; used by deleteAll and as the first step of replaceAll.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // An insert of an id already stored replaces that row.
    this.__insertionAdapterOfSavedTravelerEntity = object : EntityInsertionAdapter<SavedTravelerEntity>(__db) {
      // The 17 column names map by position to bind indexes 1 to 17 in __bindEntity. Adding or
      // moving a column means changing both, or values land in the wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `travelers` (`id`,`userId`,`firstName`,`lastName`,`birthDate`,`gender`,`email`,`isOwner`,`phoneNumber`,`phoneNumberFlag`,`nationality_name`,`nationality_code`,`nationality_slug`,`nationality_callingCode`,`document_documentNumber`,`document_expiration`,`document_hasNoExpiration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedTravelerEntity) {
        __bindEntity(statement, entity)
      }
    }
    this.__updateAdapterOfSavedTravelerEntity = object : EntityDeletionOrUpdateAdapter<SavedTravelerEntity>(__db) {
      // SET also writes id from the entity, so the row keeps the key it was found by. An id with
      // no row changes nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `travelers` SET `id` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`gender` = ?,`email` = ?,`isOwner` = ?,`phoneNumber` = ?,`phoneNumberFlag` = ?,`nationality_name` = ?,`nationality_code` = ?,`nationality_slug` = ?,`nationality_callingCode` = ?,`document_documentNumber` = ?,`document_expiration` = ?,`document_hasNoExpiration` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedTravelerEntity) {
        __bindEntity(statement, entity)
        // Parameter 18 is the WHERE key.
        statement.bindString(18, entity.id)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM travelers WHERE id = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM travelers"
    }
  }

  /**
   * Binds positions 1 to 17 in the column order of both the insert and the update SQL. Non-null
   * fields bind directly, and a nullable field binds NULL when absent.
   */
  private fun __bindEntity(statement: SupportSQLiteStatement, entity: SavedTravelerEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.userId)
    statement.bindString(3, entity.firstName)
    statement.bindString(4, entity.lastName)
    // A null from the converter, which a null birth date gives, writes NULL.
    val _tmpBirthDate: String? = __converters.localDateToString(entity.birthdate)
    if (_tmpBirthDate == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpBirthDate)
    }
    // Gender is stored as the enum constant's name.
    val _tmpGender: Gender? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpGender.name)
    }
    statement.bindString(7, entity.email)
    // isMe is stored as 1 or 0. __entityOf reads any non-zero value back as true.
    statement.bindLong(8, if (entity.isMe) 1L else 0L)
    val _tmpPhoneNumber: String? = entity.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpPhoneNumber)
    }
    val _tmpPhoneCountryCode: String? = entity.phoneCountryCode
    if (_tmpPhoneCountryCode == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpPhoneCountryCode)
    }
    // The nationality is not nullable, so its four columns always receive strings.
    statement.bindString(11, entity.nationality.name)
    statement.bindString(12, entity.nationality.code)
    statement.bindString(13, entity.nationality.slug)
    statement.bindString(14, entity.nationality.callingCode)
    // With no document, all three document_ columns are written as NULL, which is the exact case
    // __entityOf reads back as a null document. With a document, the number and the flag are never
    // NULL.
    val _tmpDocument: TravelDocument? = entity.travelDocument
    if (_tmpDocument != null) {
      statement.bindString(15, _tmpDocument.documentNumber)
      val _tmpExpiration: String? = __converters.localDateToString(_tmpDocument.expiration)
      if (_tmpExpiration == null) {
        statement.bindNull(16)
      } else {
        statement.bindString(16, _tmpExpiration)
      }
      // Written to the hasNoExpiration column: 1 when the expiration date is unknown, else 0.
      statement.bindLong(17, if (_tmpDocument.isExpirationDateUnknown) 1L else 0L)
    } else {
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
    }
  }

  /**
   * Emits the whole table and again after each change to travelers. The query has no ORDER BY, so
   * the row order is not fixed.
   */
  public override fun getAll(): Flow<List<SavedTravelerEntity>> {
    val _sql: String = "SELECT * FROM travelers"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("travelers"), object :
        Callable<List<SavedTravelerEntity>> {
      public override fun call(): List<SavedTravelerEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Sized from the row count so the list never has to grow.
          val _result: MutableList<SavedTravelerEntity> = ArrayList<SavedTravelerEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            _result.add(__entityOf(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is handed back to Room only when this callable is garbage-collected. It can't be
      // released after one run, because the flow reruns it on every table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits null while no row has the id, although the declared type is not nullable, as Room does
   * for a non-null single-row query.
   */
  public override fun getById(id: String): Flow<SavedTravelerEntity> {
    val _sql: String = "SELECT * FROM travelers WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // The id is bound once here, and every rerun of the flow reuses that binding.
    _statement.bindString(1, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("travelers"), object :
        Callable<SavedTravelerEntity?> {
      public override fun call(): SavedTravelerEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Only the first matching row is read.
          return if (_cursor.moveToFirst()) __entityOf(_cursor) else null
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    }) as Flow<SavedTravelerEntity>
  }

  /**
   * Like every write here, it runs inside a transaction on Room's transaction executor.
   */
  public override suspend fun insert(entity: SavedTravelerEntity): Unit = __executeInTransaction {
    __insertionAdapterOfSavedTravelerEntity.insert(entity)
  }

  public override suspend fun update(entity: SavedTravelerEntity): Unit = __executeInTransaction {
    // handle's count of changed rows is dropped, so updating an unknown id passes silently.
    __updateAdapterOfSavedTravelerEntity.handle(entity)
  }

  /**
   * Returns the number of rows removed: 1 for a stored id, 0 otherwise.
   */
  public override suspend fun delete(id: String): Int = __executeInTransaction {
    // The lambda binds the id to the shared statement's only parameter before it executes.
    __executeShared(__preparedStmtOfDelete) { it.bindString(1, id) }
  }

  public override suspend fun deleteAll(): Unit = __executeInTransaction {
    // There is nothing to bind, and the count of deleted rows is dropped.
    __executeShared(__preparedStmtOfDeleteAll) {}
  }

  /**
   * The delete and the inserts share one transaction, so observers never see the table empty.
   */
  public override suspend fun replaceAll(entities: List<SavedTravelerEntity>): Unit =
      __executeInTransaction {
    // The delete must come first, or the rows just inserted would be wiped too.
    __executeShared(__preparedStmtOfDeleteAll) {}
    // An empty list leaves the table empty once the transaction commits.
    __insertionAdapterOfSavedTravelerEntity.insert(entities)
  }

  /**
   * Runs the block on Room's transaction executor, in a transaction that commits only when the
   * block returns.
   */
  private suspend fun <T> __executeInTransaction(block: () -> T): T = CoroutinesRoom.execute(__db,
      true, object : Callable<T> {
    public override fun call(): T {
      __db.beginTransaction()
      try {
        val _result: T = block()
        // Marking success is what makes endTransaction commit. If block throws, this line is
        // skipped and the transaction rolls back, so no partial write is left.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs on success and failure alike, so the transaction is never left open.
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds and executes a shared statement, returning the number of rows it changed.
   */
  private fun __executeShared(statement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit): Int {
    // Takes the compiled statement from the SharedSQLiteStatement, which holds the SQL given at
    // construction.
    val _stmt: SupportSQLiteStatement = statement.acquire()
    try {
      bind(_stmt)
      // Returns the number of rows changed, for example 1 when delete finds its id.
      return _stmt.executeUpdateDelete()
    } finally {
      // Runs even when binding or executing throws, so the statement is always returned for the
      // next caller.
      statement.release(_stmt)
    }
  }

  /**
   * Reads the cursor's current row. The document is null only when its three columns are NULL.
   */
  private fun __entityOf(_cursor: Cursor): SavedTravelerEntity {
    // Indexes are looked up by name on every call, once per row in getAll. A column missing from
    // the result throws.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
    val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
    val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
    val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
    val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "gender")
    val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
    val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
    val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
    val _cursorIndexOfPhoneNumberFlag: Int = getColumnIndexOrThrow(_cursor, "phoneNumberFlag")
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "nationality_name")
    val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "nationality_code")
    val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "nationality_slug")
    val _cursorIndexOfCallingCode: Int = getColumnIndexOrThrow(_cursor, "nationality_callingCode")
    val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_documentNumber")
    val _cursorIndexOfExpiration: Int = getColumnIndexOrThrow(_cursor, "document_expiration")
    val _cursorIndexOfHasNoExpiration: Int = getColumnIndexOrThrow(_cursor, "document_hasNoExpiration")
    // A NULL column becomes a null string before conversion.
    val _tmpBirthDate = __converters.stringToLocalDate(
        if (_cursor.isNull(_cursorIndexOfBirthDate)) null else _cursor.getString(_cursorIndexOfBirthDate))
    // A stored gender other than the enum's names throws IllegalArgumentException.
    val _tmpGender: Gender? =
        if (_cursor.isNull(_cursorIndexOfGender)) null else Gender.valueOf(_cursor.getString(_cursorIndexOfGender))
    // Read without NULL checks, since __bindEntity always writes all four as strings.
    val _tmpNationality = TravelCountry(_cursor.getString(_cursorIndexOfName),
        _cursor.getString(_cursorIndexOfCode), _cursor.getString(_cursorIndexOfSlug),
        _cursor.getString(_cursorIndexOfCallingCode))
    // The document is null only when all three columns are NULL. If any one holds a value, a
    // document is rebuilt, and a NULL number becomes an empty string.
    val _tmpDocument: TravelDocument?
    if (_cursor.isNull(_cursorIndexOfDocumentNumber) && _cursor.isNull(_cursorIndexOfExpiration) &&
        _cursor.isNull(_cursorIndexOfHasNoExpiration)) {
      _tmpDocument = null
    } else {
      val _tmpDocumentNumber: String =
          if (_cursor.isNull(_cursorIndexOfDocumentNumber)) "" else _cursor.getString(_cursorIndexOfDocumentNumber)
      val _tmpExpiration = __converters.stringToLocalDate(
          if (_cursor.isNull(_cursorIndexOfExpiration)) null else _cursor.getString(_cursorIndexOfExpiration))
      // Any non-zero value reads back as true; NULL as false.
      val _tmpHasNoExpiration: Boolean = _cursor.getInt(_cursorIndexOfHasNoExpiration) != 0
      // For example, number "X1" with expiration NULL and hasNoExpiration 1 gives a document with
      // a null expiration and hasExpiration false.
      _tmpDocument = TravelDocument(_tmpDocumentNumber, _tmpExpiration, _tmpHasNoExpiration)
    }
    // Arguments follow the constructor's order: the birthDate column feeds birthdate, isOwner
    // feeds isMe, and phoneNumberFlag feeds phoneCountryCode.
    return SavedTravelerEntity(
        _cursor.getString(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfUserId),
        _cursor.getString(_cursorIndexOfFirstName),
        _cursor.getString(_cursorIndexOfLastName),
        _tmpBirthDate,
        _tmpGender,
        _cursor.getString(_cursorIndexOfEmail),
        _cursor.getInt(_cursorIndexOfIsOwner) != 0,
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) null else _cursor.getString(_cursorIndexOfPhoneNumber),
        if (_cursor.isNull(_cursorIndexOfPhoneNumberFlag)) null else _cursor.getString(_cursorIndexOfPhoneNumberFlag),
        _tmpNationality,
        _tmpDocument
    )
  }

  /**
   * Returns an empty list; __converters is built inside this class with its no-argument
   * constructor.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
