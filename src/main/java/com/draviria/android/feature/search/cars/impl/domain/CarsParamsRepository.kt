/*
 * Keeps one CarsSearchParams value as a JSON string under a single DataStore preference key. Reads
 * go through CarsParamsFlow, which parses the preference flow back into objects. Writes serialise
 * with the same Moshi instance. update reads, transforms and writes back under a mutex.
 */
package com.draviria.android.feature.search.cars.impl.domain

import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.feature.search.cars.api.CarsSearchParams
import com.draviria.android.feature.search.cars.api.ICarsParamsRepository
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.setPreference
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CarsParamsRepository(
    private val appScope: CoroutineScope,
    private val dataStoreProvider: DataStoreProvider,
    internal val moshi: Moshi
) : ICarsParamsRepository {

    /**
     * The object helps to generate preference keys of proper type for datastore
     */
    object Keys {
        val CARS_PARAMS = stringPreferencesKey("pref_key_cars_params")
    }

    private fun getDataStore() = dataStoreProvider.provide()

    /**
     * Serialises update calls, so two read-modify-write passes cannot both read the same old value
     * and lose one change.
     */
    private val updateMutex = Mutex()

    private val carsParams = CarsParamsFlow(
        flow = getDataStore().nullablePreference(Keys.CARS_PARAMS),
        repository = this
    )

    /**
     * Takes only the current stored value. It is null when the key is absent or its JSON fails to
     * parse.
     */
    override suspend fun getCarsParams(): CarsSearchParams? = carsParams.first()

    override fun setCarsParams(carsParams: CarsSearchParams) {
        // The write runs later on appScope, so a read made right after this call may still return
        // the previous value.
        appScope.launch {
            val jsonString = moshi.adapter(CarsSearchParams::class.java).toJson(carsParams)
            getDataStore().setPreference(Keys.CARS_PARAMS, jsonString)
        }
    }

    override suspend fun update(block: (CarsSearchParams) -> CarsSearchParams) {
        updateMutex.withLock {
            // When nothing is stored, block receives the defaults, so the first update builds on
            // createDefaultSearchParams.
            val carsSearchParams = getCarsParams() ?: CarsSearchParams.createDefaultSearchParams()
            val jsonString = moshi.adapter(CarsSearchParams::class.java).toJson(block(carsSearchParams))
            getDataStore().setPreference(Keys.CARS_PARAMS, jsonString)
        }
    }
}
