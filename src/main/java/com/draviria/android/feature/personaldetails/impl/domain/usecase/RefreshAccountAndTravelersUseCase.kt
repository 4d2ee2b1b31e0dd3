/*
 * Asks for an account synchronization and then fetches the traveler list on the default
 * dispatcher, returning that list to the caller.
 */
package com.draviria.android.feature.personaldetails.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshAccountAndTravelersUseCase(
    private val dispatchers: Dispatchers,
    private val travelerFacade: ITravelerFacade,
    private val accountSynchronizationFacade: IAccountSynchronizationFacade
) {

    suspend operator fun invoke(): List<ITraveler> {
        return withContext(dispatchers.default) {
            // Scheduling comes before the fetch, so the sync is requested even when fetchTravelers
            // throws.
            accountSynchronizationFacade.scheduleSynchronization()
            // GetPersonalDetailsUseCase ignores this returned list and reads travelers from the
            // facade's flow instead.
            return@withContext travelerFacade.fetchTravelers()
        }
    }
}
