/*
 * Gives Room access to saved billing details, keyed by id. replaceAll syncs the table to a full
 * list in one transaction, and getAll exposes the table as a Flow that emits again after writes.
 */
package com.draviria.android.feature.database.billingdetails

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface BillingDetailsDao {

    /**
     * ABORT makes inserting an id that already exists fail with an exception instead of
     * overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(billingDetailsEntities: BillingDetailsEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(billingDetailsEntity: BillingDetailsEntity)

    @Upsert
    suspend fun upsert(billingDetailsEntities: List<BillingDetailsEntity>)

    /**
     * Removes stored rows whose ids are missing from entities, then upserts the rest. For example,
     * stored a, b, c with input b, d deletes a and c and upserts b and d.
     */
    @Transaction
    suspend fun replaceAll(entities: List<BillingDetailsEntity>) {
        val allIds = getAllIds()
        val newIds = entities.map { it.id }
        val idsToRemove = allIds.subtract(newIds).distinct()

        delete(idsToRemove)
        upsert(entities)
    }

    @Transaction
    @Query("SELECT * FROM BillingDetailsEntity")
    fun getAll(): Flow<List<BillingDetailsEntity>>

    @Query("SELECT id FROM BillingDetailsEntity")
    suspend fun getAllIds(): List<String>

    @Query("DELETE FROM BillingDetailsEntity")
    suspend fun deleteAll()

    @Query("DELETE FROM BillingDetailsEntity WHERE id = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM BillingDetailsEntity WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>): Int
}
