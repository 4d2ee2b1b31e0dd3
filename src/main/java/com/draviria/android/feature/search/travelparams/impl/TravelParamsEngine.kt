/*
 * Keeps one bundle that holds a TravelParams for each travel type plus the selected type, and
 * exposes the selected type's params as state. The repository's bundle is combined with the
 * locale, and place names are refreshed when the bundle's language code differs from the locale's
 * language. bundleFlow starts as null, which travelParamsState maps to Loading. Setters build a
 * new bundle and write it to the repository in the app scope, so new values come back only through
 * these flows.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.impl.datastore.BundleRepository
import com.draviria.android.feature.search.travelparams.impl.di.ITravelParamsBundleEngine
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.coroutines.stateInWhileAppAlive
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Stores information about active travel params. Handles change of travel type.
 */
class TravelParamsEngine internal constructor(
    private val appScope: CoroutineScope,
    private val bundleRepository: BundleRepository,
    dispatchers: Dispatchers,
    localeProvider: ILocaleProvider,
    private val refreshPlaceNameUseCase: RefreshPlaceNameUseCase
) : ITravelParamsEngine, ITravelParamsBundleEngine {

    // Place names are refreshed whenever the bundle's language differs from the current locale.
    private val bundleFlow = bundleRepository.bundle.combine(localeProvider.localeFlow) { bundle, locale ->
        if (bundle.languageCode == locale.language) {
            bundle
        } else {
            refreshPlaceNameUseCase.refresh(bundle, locale.language)
        }
    }.stateInWhileAppAlive(dispatchers, null)

    /**
     * Loaded params go through updateTime on each emission, so any bundle or locale change
     * re-applies the current day to them.
     */
    override val travelParamsState: StateFlow<ITravelParamsEngine.State> =
        bundleFlow.map { bundle ->
            when (bundle) {
                // Null only comes from bundleFlow's initial value, before the first combined
                // emission.
                null -> ITravelParamsEngine.State.Loading
                else -> ITravelParamsEngine.State.Loaded(getTravelParams(bundle).updateTime())
            }
        }.stateInWhileAppAlive(dispatchers, ITravelParamsEngine.State.Loading)

    /**
     * Falls back to an empty TravelParamsBundle before the first emission. Writes are
     * asynchronous, so a read right after setting still returns the previous bundle.
     */
    override var bundle: TravelParamsBundle
        get() = bundleFlow.value ?: TravelParamsBundle()
        set(value) {
            update(value)
        }

    /**
     * While the state is Loading, this returns a default TravelParams rather than the stored one.
     */
    override var travelParams: TravelParams
        get() = travelParamsState.value.let { it as? ITravelParamsEngine.State.Loaded }?.travelParams ?: TravelParams()
        set(value) {
            // getBundle copies the bundle currently held in bundleFlow, so only the selected type
            // and the slot for the params' own type change.
            update(getBundle(value))
        }

    override val selectedType: TravelType
        get() = bundle.selectedTravelType

    /**
     * StateFlow replays its current value, so if the state is already Loaded the block runs at
     * once; otherwise the caller suspends until the first Loaded.
     */
    override suspend fun runAfterFirstLoaded(block: () -> Unit) {
        travelParamsState.filterIsInstance<ITravelParamsEngine.State.Loaded>().first()
        return block()
    }

    private fun update(bundle: TravelParamsBundle) {
        // The write is launched in appScope so it outlives the caller, and the setters return
        // without waiting for it.
        appScope.launch {
            bundleRepository.update(bundle)
        }
    }

    private fun TravelParams.updateTime(): TravelParams {
        return update(currentTime().withTimeAtStartOfDay())
    }

    private fun getTravelParams(bundle: TravelParamsBundle): TravelParams {
        // This when covers every TravelType. A new type needs a branch here and in getBundle, plus
        // a matching bundle field.
        return when (bundle.selectedTravelType) {
            TravelType.ONE_WAY -> bundle.oneWayTravelParams

            TravelType.RETURN -> bundle.returnTravelParams

            TravelType.MULTI_CITY -> bundle.multiCityTravelParams

            TravelType.NOMAD -> bundle.nomadTravelParams
        }
    }

    private fun getBundle(travelParams: TravelParams): TravelParamsBundle {
        // For example, setting RETURN params while ONE_WAY is selected switches selectedTravelType
        // to RETURN and keeps the stored one-way, multi-city and nomad params unchanged.
        return when (travelParams.travelType) {
            TravelType.ONE_WAY -> bundle.copy(
                selectedTravelType = travelParams.travelType,
                oneWayTravelParams = travelParams
            )

            TravelType.RETURN -> bundle.copy(
                selectedTravelType = travelParams.travelType,
                returnTravelParams = travelParams
            )

            TravelType.MULTI_CITY -> bundle.copy(
                selectedTravelType = travelParams.travelType,
                multiCityTravelParams = travelParams
            )

            TravelType.NOMAD -> bundle.copy(
                selectedTravelType = travelParams.travelType,
                nomadTravelParams = travelParams
            )
        }
    }
}
