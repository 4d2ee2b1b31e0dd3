package com.draviria.android.feature.database.billingdetails

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.draviria.android.feature.database.billingdetails.BillingDetailsEntity.Type
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class BillingDetailsDao_Impl(
  __db: RoomDatabase,
) : BillingDetailsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBillingDetailsEntity: EntityInsertionAdapter<BillingDetailsEntity>

  private val __updateAdapterOfBillingDetailsEntity: EntityDeletionOrUpdateAdapter<BillingDetailsEntity>

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __upsertionAdapterOfBillingDetailsEntity: EntityUpsertionAdapter<BillingDetailsEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfBillingDetailsEntity = object :
        EntityInsertionAdapter<BillingDetailsEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `billingdetails` (`id`,`billingDetailsType`,`taxId`,`companyName`,`companyId`,`streetAddress`,`city`,`postalCode`,`countryCode`,`countryStateCode`,`firstName`,`lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BillingDetailsEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, typeToString(entity.billingDetailsType))
        statement.bindString(3, entity.taxId)
        statement.bindString(4, entity.companyName)
        statement.bindString(5, entity.companyId)
        statement.bindString(6, entity.streetAddress)
        statement.bindString(7, entity.city)
        statement.bindString(8, entity.postalCode)
        statement.bindString(9, entity.countryCode)
        statement.bindString(10, entity.countryStateCode)
        statement.bindString(11, entity.firstName)
        statement.bindString(12, entity.lastName)
      }
    }
    this.__updateAdapterOfBillingDetailsEntity = object :
        EntityDeletionOrUpdateAdapter<BillingDetailsEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `billingdetails` SET `id` = ?,`billingDetailsType` = ?,`taxId` = ?,`companyName` = ?,`companyId` = ?,`streetAddress` = ?,`city` = ?,`postalCode` = ?,`countryCode` = ?,`countryStateCode` = ?,`firstName` = ?,`lastName` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BillingDetailsEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, typeToString(entity.billingDetailsType))
        statement.bindString(3, entity.taxId)
        statement.bindString(4, entity.companyName)
        statement.bindString(5, entity.companyId)
        statement.bindString(6, entity.streetAddress)
        statement.bindString(7, entity.city)
        statement.bindString(8, entity.postalCode)
        statement.bindString(9, entity.countryCode)
        statement.bindString(10, entity.countryStateCode)
        statement.bindString(11, entity.firstName)
        statement.bindString(12, entity.lastName)
        statement.bindString(13, entity.id)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM billingdetails WHERE id=?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM billingdetails"
    }
    this.__upsertionAdapterOfBillingDetailsEntity = EntityUpsertionAdapter<BillingDetailsEntity>(
        object : EntityInsertionAdapter<BillingDetailsEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT INTO `billingdetails` (`id`,`billingDetailsType`,`taxId`,`companyName`,`companyId`,`streetAddress`,`city`,`postalCode`,`countryCode`,`countryStateCode`,`firstName`,`lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BillingDetailsEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, typeToString(entity.billingDetailsType))
        statement.bindString(3, entity.taxId)
        statement.bindString(4, entity.companyName)
        statement.bindString(5, entity.companyId)
        statement.bindString(6, entity.streetAddress)
        statement.bindString(7, entity.city)
        statement.bindString(8, entity.postalCode)
        statement.bindString(9, entity.countryCode)
        statement.bindString(10, entity.countryStateCode)
        statement.bindString(11, entity.firstName)
        statement.bindString(12, entity.lastName)
      }
    },
        object : EntityDeletionOrUpdateAdapter<BillingDetailsEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE `billingdetails` SET `id` = ?,`billingDetailsType` = ?,`taxId` = ?,`companyName` = ?,`companyId` = ?,`streetAddress` = ?,`city` = ?,`postalCode` = ?,`countryCode` = ?,`countryStateCode` = ?,`firstName` = ?,`lastName` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BillingDetailsEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, typeToString(entity.billingDetailsType))
        statement.bindString(3, entity.taxId)
        statement.bindString(4, entity.companyName)
        statement.bindString(5, entity.companyId)
        statement.bindString(6, entity.streetAddress)
        statement.bindString(7, entity.city)
        statement.bindString(8, entity.postalCode)
        statement.bindString(9, entity.countryCode)
        statement.bindString(10, entity.countryStateCode)
        statement.bindString(11, entity.firstName)
        statement.bindString(12, entity.lastName)
        statement.bindString(13, entity.id)
      }
    })
  }

  public override suspend fun insert(billingDetailsEntities: BillingDetailsEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBillingDetailsEntity.insert(billingDetailsEntities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(billingDetailsEntity: BillingDetailsEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfBillingDetailsEntity.handle(billingDetailsEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun replaceAll(entities: List<BillingDetailsEntity>) {
     __db.withTransaction {
      super@BillingDetailsDao_Impl.replaceAll(entities)
    }
  }

  public override suspend fun delete(id: String): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun upsert(billingDetailsEntities: List<BillingDetailsEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfBillingDetailsEntity.upsert(billingDetailsEntities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun getAll(): Flow<List<BillingDetailsEntity>> {
    val _sql: String =
        "SELECT `billingdetails`.`id` AS `id`, `billingdetails`.`billingDetailsType` AS `billingDetailsType`, `billingdetails`.`taxId` AS `taxId`, `billingdetails`.`companyName` AS `companyName`, `billingdetails`.`companyId` AS `companyId`, `billingdetails`.`streetAddress` AS `streetAddress`, `billingdetails`.`city` AS `city`, `billingdetails`.`postalCode` AS `postalCode`, `billingdetails`.`countryCode` AS `countryCode`, `billingdetails`.`countryStateCode` AS `countryStateCode`, `billingdetails`.`firstName` AS `firstName`, `billingdetails`.`lastName` AS `lastName` FROM billingdetails"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("billingdetails"), object :
        Callable<List<BillingDetailsEntity>> {
      public override fun call(): List<BillingDetailsEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the fixed order of the SELECT list above
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfBillingDetailsType: Int = 1
          val _cursorIndexOfTaxId: Int = 2
          val _cursorIndexOfCompanyName: Int = 3
          val _cursorIndexOfCompanyId: Int = 4
          val _cursorIndexOfStreetAddress: Int = 5
          val _cursorIndexOfCity: Int = 6
          val _cursorIndexOfPostalCode: Int = 7
          val _cursorIndexOfCountryCode: Int = 8
          val _cursorIndexOfCountryStateCode: Int = 9
          val _cursorIndexOfFirstName: Int = 10
          val _cursorIndexOfLastName: Int = 11
          val _result: MutableList<BillingDetailsEntity> = ArrayList<BillingDetailsEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BillingDetailsEntity
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpBillingDetailsType: Type
            _tmpBillingDetailsType = stringToType(_cursor.getString(_cursorIndexOfBillingDetailsType))
            val _tmpTaxId: String
            _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId)
            val _tmpCompanyName: String
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
            val _tmpCompanyId: String
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId)
            val _tmpStreetAddress: String
            _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
            val _tmpCity: String
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
            val _tmpPostalCode: String
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
            val _tmpCountryCode: String
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
            val _tmpCountryStateCode: String
            _tmpCountryStateCode = _cursor.getString(_cursorIndexOfCountryStateCode)
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            _item =
                BillingDetailsEntity(_tmpId,_tmpBillingDetailsType,_tmpTaxId,_tmpCompanyName,_tmpCompanyId,_tmpStreetAddress,_tmpCity,_tmpPostalCode,_tmpCountryCode,_tmpCountryStateCode,_tmpFirstName,_tmpLastName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getAllIds(): List<String> {
    val _sql: String = "SELECT id FROM billingdetails"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun delete(ids: List<String>): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM billingdetails WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  private fun typeToString(_value: Type): String {
    val _result: String
    when(_value) {
      com.draviria.android.feature.database.billingdetails.BillingDetailsEntity.Type.COMPANY -> _result = "COMPANY"

      com.draviria.android.feature.database.billingdetails.BillingDetailsEntity.Type.PERSONAL -> _result = "PERSONAL"
    }

    return _result
  }

  private fun stringToType(_value: String): Type {
    val _result: Type
    when(_value) {
      "COMPANY" -> _result = Type.COMPANY

      "PERSONAL" -> _result = Type.PERSONAL

      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }

    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
