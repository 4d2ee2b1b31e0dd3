/*
 * Keeps the locally stored saved travelers in step with network data, edit forms and the signed-in
 * account. Every write first turns its input into a SavedTravelerEntity through
 * TravelersEntityFactory, then hands it to SavedTravelersDao and returns that same entity, so
 * callers get what was written without reading it back. Reads are exposed as streams taken
 * straight from the DAO.
 */
package com.draviria.android.feature.savedtravelers.impl.database

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity
import com.draviria.android.feature.database.savedtravelers.SavedTravelersDao
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class SavedTravelersRepository(
    private val savedSavedTravelersDao: SavedTravelersDao,
    private val travelersEntityFactory: TravelersEntityFactory
) : IAccountStateListener {

    /**
     * Built once with the repository and handed out as is, so every caller receives this same
     * stream of all stored travelers.
     */
    val travelers = savedSavedTravelersDao.getAll()

    fun getTraveler(id: String): Flow<SavedTravelerEntity> = savedSavedTravelersDao.getById(id)

    suspend fun deleteByTravelerId(id: String): Boolean {
        // Success means the DAO reported exactly one removed row, so an unknown id, which removes
        // 0 rows, gives false.
        return savedSavedTravelersDao.delete(id) == 1
    }

    suspend fun insert(
        traveler: Traveler,
        documentForm: TravelerEditForm.TravelDocumentForm?
    ): SavedTravelerEntity {
        val entity = travelersEntityFactory.fromTravelerToEntity(traveler, documentForm)
        savedSavedTravelersDao.insert(entity)
        return entity
    }

    suspend fun insert(travelers: List<Traveler>): List<SavedTravelerEntity> {
        // Bulk sync has no document form, so each travel document comes only from the network
        // traveler; the whole list then goes to replaceAll in one call.
        val entities = travelers.map {
            travelersEntityFactory.fromTravelerToEntity(it, null)
        }
        savedSavedTravelersDao.replaceAll(entities)
        return entities
    }

    suspend fun insertTravelerFromEditForm(updatedForm: TravelerEditForm): SavedTravelerEntity {
        // A traveler created from the form gets a fresh random UUID as id and a null user id,
        // which the factory stores as an empty string.
        val entity = travelersEntityFactory.fromEditForm(updatedForm, UUID.randomUUID().toString(), null)
        savedSavedTravelersDao.insert(entity)
        return entity
    }

    suspend fun updateTraveler(
        traveler: Traveler,
        documentForm: TravelerEditForm.TravelDocumentForm?
    ): SavedTravelerEntity {
        val entity = travelersEntityFactory.fromTravelerToEntity(traveler, documentForm)
        savedSavedTravelersDao.update(entity)
        return entity
    }

    suspend fun updateTraveler(
        traveler: TravelerEditForm,
        travelerId: String,
        userId: String?
    ): SavedTravelerEntity {
        val entity = travelersEntityFactory.fromEditForm(traveler, travelerId, userId)
        savedSavedTravelersDao.update(entity)
        return entity
    }

    /**
     * Only a sign-out, seen as a null account, clears the table; a non-null account, including a
     * switch to another account, leaves the stored rows in place.
     */
    override suspend fun onAccountChanged(account: Account?) {
        // Signed out: drop the locally stored travelers
        if (account == null) {
            deleteAllTravelers()
        }
    }

    private suspend fun deleteAllTravelers() = savedSavedTravelersDao.deleteAll()
}
