/*
 * Maps the attribution DataStore to and from the three parameter groups through DataStoreMapper.
 * Each getter reads one Preferences snapshot, and each setter runs as one edit transaction.
 */
package com.draviria.android.feature.attribution.impl.domain

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import kotlinx.coroutines.flow.first

/**
 * Reads and writes the three parameter groups in the attribution store. Writing a group first
 * removes its old keys, so a field left null in the new value reads back as null.
 */
internal class AttributionRepository(
    private val dataStoreProvider: DataStoreProvider,
    private val dataStoreMapper: DataStoreMapper,
) {

    /**
     * first() takes the current snapshot and stops collecting. The three getters each call it, so
     * a write that lands between calls can make them see different snapshots.
     */
    private suspend fun preferences(): Preferences = dataStoreProvider.provide().data.first()

    suspend fun getGeneralAffilParameters(): AffilParameters =
        dataStoreMapper.preferencesToGeneralAffilParameters(preferences())

    suspend fun getBookingAffilParameters(): AffilParameters =
        dataStoreMapper.preferencesToBookingAffilParameters(preferences())

    suspend fun getMarketingParameters(): MarketingParameters =
        dataStoreMapper.preferencesToMarketingParameters(preferences())

    suspend fun setGeneralAffilParameters(parameters: AffilParameters) {
        // Clearing and adding happen inside one edit, so no read sees the old keys removed without
        // the new ones in place.
        dataStoreProvider.provide().edit {
            dataStoreMapper.clearGeneralAffilParametersFromPreferences(it)
            // plusAssign puts every entry of the mapped Preferences, overwriting any key already
            // present.
            it += dataStoreMapper.generalAffilParametersToPreferences(parameters)
        }
    }

    suspend fun setBookingAffilParameters(parameters: AffilParameters) {
        dataStoreProvider.provide().edit {
            dataStoreMapper.clearBookingAffilParametersFromPreferences(it)
            it += dataStoreMapper.bookingAffilParametersToPreferences(parameters)
        }
    }

    suspend fun setMarketingParameters(parameters: MarketingParameters) {
        dataStoreProvider.provide().edit {
            dataStoreMapper.clearMarketingParametersFromPreferences(it)
            it += dataStoreMapper.marketingParametersToPreferences(parameters)
        }
    }
}
