/*
 * Turns a search click on the travel form into a navigation action. A nomad trip whose departure
 * and final destination are the same yields an alert instead. Otherwise the params become a return
 * search with sort and filters reset, and side work is launched on the app scope. The results
 * screen is then returned at once with those params and the search source. The launched coroutines
 * are not awaited, so navigation does not wait for saving or tracking.
 */
package com.draviria.android.feature.search.travelform.impl.ui.usecase

import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.onewayoffer.api.domain.ILastSearchRepository
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.recentsearches.api.IRecentSearchesEngine
import com.draviria.android.feature.search.results.api.network.ISearchRequestFactory
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.domain.extension.hasNomadSamePlacesForDepartureAndFinalDestinations
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.TravelFormNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.UpdateRoomsCarsFormParamsFactory
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.convertNomadToReturn
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProcessSearchClickAndNavigateUseCase(
    private val appScope: CoroutineScope,
    private val lastSearchRepository: ILastSearchRepository,
    private val partnerEngine: IPartnerEngine,
    private val recentSearchesEngine: IRecentSearchesEngine,
    private val searchRequestFactory: ISearchRequestFactory,
    private val formEventTracker: TravelFormEventTracker,
    private val updateRoomsCarsFormParamsFactory: UpdateRoomsCarsFormParamsFactory,
) {

    operator fun invoke(travelParams: TravelParams): TravelFormNavigationAction {
        // Checked before any side effect, so a rejected nomad search updates, saves and tracks
        // nothing.
        if (travelParams.hasNomadSamePlacesForDepartureAndFinalDestinations()) {
            return TravelFormNavigationAction.ShowAlertDialog(
                stringId = R.string.mobile_search_nomad_alert_same_return
            )
        }

        // Nomad searches skip the rooms and cars form update. Other searches pass the params as
        // given, before conversion and reset.
        if (!travelParams.isNomad) {
            appScope.launch {
                updateRoomsCarsFormParamsFactory.updateRoomsCarsParams(travelParams)
            }
        }

        val searchParams = travelParams.convertNomadToReturn()

        // Results open with the default sort type and default-constructed filters, whatever the
        // form held.
        val resultTravelParams = searchParams.resetFilters()

        // Last search, recent searches and tracking all get the reset params, the same ones the
        // results screen receives. The partner is fetched first because its id goes into the
        // request.
        appScope.launch {
            lastSearchRepository.set(resultTravelParams)
            recentSearchesEngine.saveToRecentSearches(resultTravelParams)
            val travelPartner = partnerEngine.getPartner()
            formEventTracker.onSearchResultStarted(
                travelParams = resultTravelParams,
                // No server token before the results have answered: an empty one (the factory takes none as null).
                retroGraphRequest = searchRequestFactory.create(resultTravelParams, travelPartner.id, "")
            )
        }

        return TravelFormNavigationAction.ShowResults(
            IResultsNavContracts.Arguments(
                travelParams = resultTravelParams,
                source = Source.SEARCH
            )
        )
    }

    /**
     * Only the sort type and filters are replaced; every other field is carried over from the
     * receiver.
     */
    private fun TravelParams.resetFilters(): TravelParams {
        return copy(
            sortType = TravelParams.Default.SORT_TYPE,
            filters = TravelFilters()
        )
    }
}
