/*
 * Stores billing details in the local database through the DAO. Writes first convert network
 * fragments into entities with the entity factory. Reads convert stored entities into api-level
 * BillingDetails with the logic factory. A fragment the entity factory cannot map is silently
 * dropped, never an error.
 */
package com.draviria.android.feature.billingdetails.impl.model.database

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.impl.model.logic.BillingDetailsFactory
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.database.billingdetails.BillingDetailsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class BillingDetailsRepository(
    private val billingDetailsDao: BillingDetailsDao,
    private val billingDetailsEntityFactory: BillingDetailsEntityFactory,
    private val billingDetailsFactory: BillingDetailsFactory
) {

    /**
     * Every list the DAO flow emits is mapped one entity at a time. Collectors therefore get a
     * fresh converted list on each emission.
     */
    fun getAll(): Flow<List<BillingDetails>> {
        return billingDetailsDao.getAll().map { entities ->
            entities.map { entity ->
                billingDetailsFactory.from(entity)
            }
        }
    }

    suspend fun replaceAll(billingDetails: List<BillingAddressFields>) {
        // Unmappable fragments are removed here, so the list handed to the DAO may be shorter than
        // the input, or empty.
        val entities = billingDetails.mapNotNull { billingDetailsEntityFactory.from(it) }
        billingDetailsDao.replaceAll(entities)
    }

    suspend fun insert(billingDetails: BillingAddressFields) {
        // Returns without calling the DAO when the fragment is neither personal nor business.
        val entity = billingDetailsEntityFactory.from(billingDetails) ?: return
        billingDetailsDao.insert(entity)
    }

    suspend fun update(billingDetails: BillingAddressFields) {
        // As in insert, an unmappable fragment leaves the stored data untouched.
        val entity = billingDetailsEntityFactory.from(billingDetails) ?: return
        billingDetailsDao.update(entity)
    }

    suspend fun delete(id: String) {
        billingDetailsDao.delete(id)
    }

    suspend fun deleteAllBillingDetails() {
        billingDetailsDao.deleteAll()
    }
}
