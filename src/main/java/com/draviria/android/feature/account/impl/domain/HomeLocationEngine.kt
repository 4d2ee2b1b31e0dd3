/*
 * Keeps the home locations as places in a state flow that follows the ids stored in the account
 * properties. Any change of the stored ids reloads the places from the place repository. Setting
 * locations shows them at once, stores their ids, flags them to be sent and reports them. A
 * sign-out clears the shown list.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.account.impl.domain.tracking.AccountEventTracker
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * The home locations: the ids kept in the account properties, read as places. A new set is kept,
 * reported and marked to be sent to the server with the next synchronization.
 */
class HomeLocationEngine(
    private val dispatchers: Dispatchers,
    coroutineScope: CoroutineScope,
    private val placesRepository: IPlaceRepository,
    localeProvider: ILocaleProvider,
    private val propertiesRepository: PropertiesRepository,
    private val accountEventTracker: AccountEventTracker,
) : IHomeLocationEngine, IAccountStateListener {

    private val locations = MutableStateFlow<List<Place>>(emptyList())

    override val homeLocations: StateFlow<List<Place>> = locations.asStateFlow()

    init {
        // Repeated equal id lists are skipped, so only a real change triggers a reload. The first
        // stored value loads the list at start.
        propertiesRepository.homeLocationIds
            .distinctUntilChanged()
            .onEach { ids -> locations.value = loadPlaces(ids) }
            .launchIn(coroutineScope)
    }

    override suspend fun setHomeLocations(places: List<Place>, source: Source) {
        val ids = places.map { it.id }
        // The given places show at once. Storing their ids then makes the collector in init reload
        // them from the repository.
        locations.value = places
        propertiesRepository.setHomeLocationIds(ids)
        propertiesRepository.setHomeLocationSyncNeeded(true)
        val nearest = places.firstOrNull()
        // The first place stands as nearest. With an empty list, or a first place without a city,
        // empty strings are reported.
        accountEventTracker.onLocationSet(source, ids, nearest?.id.orEmpty(), nearest?.cityOrNull?.country?.id.orEmpty())
    }

    /**
     * Home locations the server holds for the user replace the ones on the device, unless the
     * device's still wait to be sent.
     */
    suspend fun applyServerHomeLocations(ids: List<String>) {
        if (!propertiesRepository.homeLocationSyncNeeded.first()) propertiesRepository.setHomeLocationIds(ids)
    }

    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) locations.value = emptyList()
    }

    private suspend fun loadPlaces(ids: List<String>): List<Place> = withContext(dispatchers.IO) {
        if (ids.isEmpty()) return@withContext emptyList()
        val places = runCatching { placesRepository.getPlacesById(ids) }.getOrNullWithLog().orEmpty()
        // Keeps the order of the ids and drops any the repository did not return: ids [a, b, c]
        // with places for c and a give [a, c]. A failed lookup is logged and gives an empty list.
        ids.mapNotNull { places[it] }
    }
}
