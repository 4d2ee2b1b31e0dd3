/*
 * Builds the query Request objects for each itinerary search shape: multi-city, nomad, one-way,
 * return, and the one-per-city one-way and return variants. Every public create method assembles
 * the same three argument parts: a search input from the matching search factory, a filter input
 * from ItinerariesFilterInputFactory and an options input from ItinerariesOptionsInputFactory. It
 * then passes them through RequestBuilder as a QUERY typed by the matching response class. The
 * options always carry an AbTestInput built by getAbTestInput from the current A/B test config.
 * Only createOneWay and createReturn pass the sort type into it, so only those two requests can
 * carry top-three highlighting.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.remoteconfig.abtest.CarriersDeeplinkResultsEnabledAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CherryPickTop3NrOptimizedResultsAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.CherryPickTop3ResultsAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.KayakRemovalFromSearchAbTest
import com.draviria.android.feature.search.results.impl.network.model.request.ABTestToggle
import com.draviria.android.feature.search.results.impl.network.model.request.AbTestInput
import com.draviria.android.feature.search.results.impl.network.model.request.HighlightOptions
import com.draviria.android.feature.search.results.impl.network.model.request.KayakABCTest
import com.draviria.android.feature.search.results.impl.network.model.request.MultiCityItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.NomadItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.OneWayItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.OneWayOnePerCityItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.ResultsHighlightingOptions
import com.draviria.android.feature.search.results.impl.network.model.request.ReturnItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.ReturnOnePerCityItinerariesArguments
import com.draviria.android.feature.search.results.impl.network.model.request.TopThreeResultsHighlighting
import com.draviria.android.feature.search.results.impl.network.model.response.MultiCityItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.NomadItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayOnePerCityItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnOnePerCityItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

/**
 * Holds no mutable state of its own, so one instance can build any number of requests.
 */
public class ItinerariesRequestFactory(
    private val abTestConfig: AbTestConfig,
    private val itinerariesFilterInputFactory: ItinerariesFilterInputFactory,
    private val itinerariesOptionsInputFactory: ItinerariesOptionsInputFactory,
    private val searchMultiCityInputFactory: SearchMultiCityInputFactory,
    private val searchNomadInputFactory: SearchNomadInputFactory,
    private val searchOneWayInputFactory: SearchOneWayInputFactory,
    private val searchReturnInputFactory: SearchReturnInputFactory,
) {

    /**
     * This property has a getter and no backing field, so the variant is looked up in abTestConfig
     * on every read rather than fixed at construction. A request therefore reflects the config as
     * it stands when that request is built, and the three flags below work the same way.
     */
    private val isCherryPickTop3ResultsAbTestEnabled: Boolean
        get() {
            val abTestVariant = abTestConfig.getVariant(CherryPickTop3ResultsAbTest)

            return abTestVariant.isEnabled
        }

    /**
     * Read only when the sort is BEST and the plain cherry-pick branch in
     * getTopThreeResultsAbTestInput did not match.
     */
    private val isCherryPickTop3NrOptimizedResultsAbTestEnabled: Boolean
        get() {
            val abTestVariant = abTestConfig.getVariant(CherryPickTop3NrOptimizedResultsAbTest)

            return abTestVariant.isEnabled
        }

    /**
     * Read on every request build whatever the search type, because getAbTestInput always calls
     * getKayakAbTestInput.
     */
    private val isKayakRemovalAbTestEnabled: Boolean
        get() {
            val abTestVariant = abTestConfig.getVariant(KayakRemovalFromSearchAbTest)

            return abTestVariant.isEnabled
        }

    /**
     * Copied straight into AbTestInput for every request type; unlike the top-three flags, it does
     * not depend on the sort type.
     */
    private val isCarriersDeeplinkResultsEnabled: Boolean
        get() {
            val abTestVariant = abTestConfig.getVariant(CarriersDeeplinkResultsEnabledAbTest)

            return abTestVariant.isEnabled
        }

    /**
     * Multi-city is the only builder that passes flightsApiLimit, set to ITINERARIES_PAGE_SIZE
     * (250), next to the caller's optional limit. It gives getAbTestInput a null sort, so
     * top-three highlighting is never requested here, even when sorting by BEST.
     */
    public fun createMultiCity(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?,
        sharedItineraryId: String? = null,
    ): Request {
        // The call order is operation, fieldsOf, finish, build. The argument tree is built
        // eagerly, so the search, filter and options factories each run once per call, in that
        // written order.
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = MultiCityItinerariesResponse::class,
                arguments = MultiCityItinerariesArguments(
                    multicityItineraries = MultiCityItinerariesArguments.MultiCityItineraries(
                        search = searchMultiCityInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(
                            travelParams = travelParams,
                            limit = limit,
                            flightsApiLimit = ITINERARIES_PAGE_SIZE
                        ),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(null),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            sharedItineraryId = sharedItineraryId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * Same shape as createMultiCity, but the filter uses the two-argument create, so no
     * flightsApiLimit is passed. The null sort keeps top-three highlighting off.
     */
    public fun createNomad(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?,
        sharedItineraryId: String? = null,
    ): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = NomadItinerariesResponse::class,
                arguments = NomadItinerariesArguments(
                    nomadItineraries = NomadItinerariesArguments.NomadItineraries(
                        search = searchNomadInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams, limit),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(null),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            sharedItineraryId = sharedItineraryId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * One of the two builders that pass travelParams.sortType to getAbTestInput. A BEST sort with
     * either cherry-pick test enabled therefore adds TopThreeResultsHighlighting to the options.
     */
    public fun createOneWay(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?,
        sharedItineraryId: String? = null,
    ): Request {
        // The sort type is used twice: as sortBy for ordering, and inside getAbTestInput, where
        // only BEST can trigger highlighting.
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = OneWayItinerariesResponse::class,
                arguments = OneWayItinerariesArguments(
                    onewayItineraries = OneWayItinerariesArguments.OneWayItineraries(
                        search = searchOneWayInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams, limit),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(travelParams.sortType),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            sharedItineraryId = sharedItineraryId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * Reuses searchOneWayInputFactory but targets the one-per-city response and arguments. It
     * takes no sharedItineraryId, does not pass one to the options factory, and gives a null sort,
     * so there is no highlighting.
     */
    public fun createOneWayWide(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?
    ): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = OneWayOnePerCityItinerariesResponse::class,
                arguments = OneWayOnePerCityItinerariesArguments(
                    onewayOnePerCityItineraries = OneWayOnePerCityItinerariesArguments.OneWayItineraries(
                        search = searchOneWayInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams, limit),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(null),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * Return counterpart of createOneWay: the sort type reaches getAbTestInput, so highlighting
     * can apply when sorting by BEST.
     */
    public fun createReturn(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?,
        sharedItineraryId: String? = null,
    ): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = ReturnItinerariesResponse::class,
                arguments = ReturnItinerariesArguments(
                    returnItineraries = ReturnItinerariesArguments.ReturnItineraries(
                        search = searchReturnInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams, limit),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(travelParams.sortType),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            sharedItineraryId = sharedItineraryId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * Return counterpart of createOneWayWide: it uses the same search input as createReturn with
     * the one-per-city response, has no sharedItineraryId, and gives a null sort for the A/B
     * input.
     */
    public fun createReturnWide(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        limit: Int? = null,
        partnerId: String,
        serverToken: String?
    ): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = ReturnOnePerCityItinerariesResponse::class,
                arguments = ReturnOnePerCityItinerariesArguments(
                    returnOnePerCityItineraries = ReturnOnePerCityItinerariesArguments.ReturnItineraries(
                        search = searchReturnInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams, limit),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            abTestInput = getAbTestInput(null),
                            serverToken = serverToken,
                            partnerId = partnerId,
                            position = position
                        )
                    )
                )
            )
            .finish()
            .build()
    }

    /**
     * A null sortBy is how callers opt out of top-three highlighting; the other two fields are
     * filled regardless of it.
     */
    private fun getAbTestInput(sortBy: SortType?): AbTestInput {
        return AbTestInput(
            kayakABCTest = getKayakAbTestInput(),
            topThreeResultsHighlighting = getTopThreeResultsAbTestInput(sortBy),
            carriersDeeplinkResultsEnable = isCarriersDeeplinkResultsEnabled
        )
    }

    /**
     * Maps the removal test flag to one of exactly two enum values, so this field is never left
     * empty.
     */
    private fun getKayakAbTestInput(): KayakABCTest {
        return if (isKayakRemovalAbTestEnabled) {
            KayakABCTest.REMOVE_KAYAK_COMPLETELY
        } else {
            KayakABCTest.EXISTING_RULES
        }
    }

    /**
     * The order of branches decides the outcome. With sort BEST and both cherry-pick tests
     * enabled, the first branch wins and nrOptimized is DISABLE. With BEST and only the
     * NR-optimized test enabled, it is ENABLE. Any other sort, or BEST with neither test enabled,
     * yields null.
     */
    private fun getTopThreeResultsAbTestInput(sortBy: SortType?): TopThreeResultsHighlighting? {
        return when {
            // A null sort returns before any cherry-pick flag is read; this is the path for
            // multi-city, nomad and both one-per-city requests.
            sortBy == null -> null
            isApplyCherryPickTop3Results(sortBy) -> getTopThreeResultsHighlighting(ABTestToggle.DISABLE)
            isApplyCherryPickTop3NrOptimizedResults(sortBy) -> getTopThreeResultsHighlighting(ABTestToggle.ENABLE)
            else -> null
        }
    }

    /**
     * All three slots share the same nrOptimized toggle and enable the travel hack. They differ
     * only in option: first BEST_VALUE, second CHEAPEST, third DIRECT.
     */
    private fun getTopThreeResultsHighlighting(nrOptimized: ABTestToggle): TopThreeResultsHighlighting {
        return TopThreeResultsHighlighting(
            firstResult = HighlightOptions(
                highlightingOption = ResultsHighlightingOptions.BEST_VALUE,
                enableTravelHackForResult = ABTestToggle.ENABLE,
                nrOptimized = nrOptimized
            ),
            secondResult = HighlightOptions(
                highlightingOption = ResultsHighlightingOptions.CHEAPEST,
                enableTravelHackForResult = ABTestToggle.ENABLE,
                nrOptimized = nrOptimized
            ),
            thirdResult = HighlightOptions(
                highlightingOption = ResultsHighlightingOptions.DIRECT,
                enableTravelHackForResult = ABTestToggle.ENABLE,
                nrOptimized = nrOptimized
            )
        )
    }

    /**
     * Because && short-circuits, the A/B variant is looked up only when sorting by BEST.
     */
    private fun isApplyCherryPickTop3Results(sortBy: SortType) =
        sortBy == SortType.BEST && isCherryPickTop3ResultsAbTestEnabled

    /**
     * Reached only when isApplyCherryPickTop3Results was false for the same sort.
     */
    private fun isApplyCherryPickTop3NrOptimizedResults(sortBy: SortType) =
        sortBy == SortType.BEST && isCherryPickTop3NrOptimizedResultsAbTestEnabled

    public companion object {
        /**
         * Used only by createMultiCity as flightsApiLimit; the other builders do not pass it.
         */
        private const val ITINERARIES_PAGE_SIZE = 250
    }
}
