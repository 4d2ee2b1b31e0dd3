/*
 * Turns the nullable search-results metadata for each trip shape into a single ResultsMeta domain
 * object. Each public create overload reads one metadata variant and fills only the fields that
 * variant supplies. ResultsMeta's own defaults cover the rest, and a null input becomes a default
 * ResultsMeta. The private helpers convert nested parts (baggage prompts, top results, carriers,
 * stopover countries, sort eligibility) and replace missing values with false, 0, empty lists or
 * null. The class keeps no state beyond the injected TravelTipFactory, so calls can be made in any
 * order.
 */
package com.draviria.android.feature.search.results.impl.domain.factory

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.base.domain.BestResultInfo
import com.draviria.android.feature.search.base.domain.CarrierInfo
import com.draviria.android.feature.search.filtertags.api.domain.TagData
import com.draviria.android.feature.search.results.api.domain.BaggageEligibility
import com.draviria.android.feature.search.results.api.domain.EligibilityType
import com.draviria.android.feature.search.results.api.domain.ResultsMeta
import com.draviria.android.feature.search.results.api.domain.SortEligibility
import com.draviria.android.feature.search.results.impl.extensions.getRoundedAmount
import com.draviria.android.feature.search.results.impl.network.model.response.BaggageEligibilityInformation
import com.draviria.android.feature.search.results.impl.network.model.response.Carrier
import com.draviria.android.feature.search.results.impl.network.model.response.EligibilityInformation
import com.draviria.android.feature.search.results.impl.network.model.response.ItinerariesTopResults
import com.draviria.android.feature.search.results.impl.network.model.response.MetadataMultiCity
import com.draviria.android.feature.search.results.impl.network.model.response.MetadataNomad
import com.draviria.android.feature.search.results.impl.network.model.response.MetadataOneWay
import com.draviria.android.feature.search.results.impl.network.model.response.MetadataReturn
import com.draviria.android.feature.search.results.impl.network.model.response.OnePerCityItinerariesMetadata
import com.draviria.android.feature.search.results.impl.network.model.response.SortEligibilityInformation
import com.draviria.android.feature.search.results.impl.network.model.response.StopoverCountry
import com.draviria.android.feature.search.travelparams.api.SortType
import org.joda.time.Duration

/**
 * Stateless apart from travelTipFactory, which only the one-way and return overloads use to build
 * travel tips.
 */
class ResultsMetaFactory(
    private val travelTipFactory: TravelTipFactory
) {

    /**
     * A null metadata yields ResultsMeta() with every field at its default. Otherwise a missing
     * itinerariesCount becomes 0, and a missing priceAlertExists or deeplink flag becomes false.
     */
    fun create(metadata: MetadataOneWay?): ResultsMeta {
        // Inside this block `it` and `metadata` refer to the same non-null object, so the two
        // names are used interchangeably below.
        return metadata?.let {
            // The second travelTips argument is true only for a positive count. For example, a
            // count of 0 or a null count gives false, while a count of 3 gives true.
            ResultsMeta(
                baggageEligibility = createBaggageEligibility(it.eligibilityInformation?.baggageEligibilityInformation),
                carriersDeeplinkEligibility = it.eligibilityInformation?.carriersDeeplinkEligibility ?: false,
                cherryPickTop3ResultsApplied = getTopThreeResortingOccurred(metadata.eligibilityInformation),
                eligibleForKayakRemovalAbTest = metadata.kayakEligibilityTest?.containsKayakWithCurrentRules,
                existingPriceAlertId = metadata.existingPriceAlert?.id,
                hasTier1MarketItineraries = metadata.hasTier1MarketItineraries,
                itinerariesCount = metadata.itinerariesCount?.toInt() ?: 0,
                priceAlertExists = metadata.priceAlertExists ?: false,
                searchFingerprint = metadata.searchFingerprint,
                sortEligibility = getSortEligibility(
                    it.sortEligibilityInformation, it.isSortOrderSameAsDefault
                ),
                tagData = TagData(
                    bestResults = createBestResults(metadata.topResults),
                    carriers = createCarriers(metadata.carriers),
                    countries = createCountries(metadata.stopoverCountries)
                ),
                travelTips = travelTipFactory.create(
                    it.travelTips,
                    it.itinerariesCount?.toInt()?.let { it > 0 } ?: false
                )
            )
        } ?: ResultsMeta()
    }

    /**
     * Fills exactly the same fields as the one-way overload, with the same null fallbacks. A
     * change to one mapping likely needs the same change here.
     */
    fun create(metadata: MetadataReturn?): ResultsMeta {
        return metadata?.let {
            ResultsMeta(
                baggageEligibility = createBaggageEligibility(it.eligibilityInformation?.baggageEligibilityInformation),
                carriersDeeplinkEligibility = it.eligibilityInformation?.carriersDeeplinkEligibility ?: false,
                cherryPickTop3ResultsApplied = getTopThreeResortingOccurred(metadata.eligibilityInformation),
                eligibleForKayakRemovalAbTest = metadata.kayakEligibilityTest?.containsKayakWithCurrentRules,
                existingPriceAlertId = metadata.existingPriceAlert?.id,
                hasTier1MarketItineraries = metadata.hasTier1MarketItineraries,
                itinerariesCount = metadata.itinerariesCount?.toInt() ?: 0,
                priceAlertExists = metadata.priceAlertExists ?: false,
                searchFingerprint = metadata.searchFingerprint,
                sortEligibility = getSortEligibility(
                    it.sortEligibilityInformation, it.isSortOrderSameAsDefault
                ),
                tagData = TagData(
                    bestResults = createBestResults(metadata.topResults),
                    carriers = createCarriers(metadata.carriers),
                    countries = createCountries(metadata.stopoverCountries)
                ),
                travelTips = travelTipFactory.create(
                    it.travelTips,
                    it.itinerariesCount?.toInt()?.let { it > 0 } ?: false
                )
            )
        } ?: ResultsMeta()
    }

    /**
     * Maps the narrowest set of fields of any overload. Baggage, sort eligibility, travel tips,
     * best results and carriers are left at ResultsMeta defaults, and tagData holds only stopover
     * countries.
     */
    fun create(metadata: OnePerCityItinerariesMetadata?): ResultsMeta {
        return metadata?.let {
            ResultsMeta(
                eligibleForKayakRemovalAbTest = it.kayakEligibilityTest?.containsKayakWithCurrentRules,
                hasTier1MarketItineraries = metadata.hasTier1MarketItineraries,
                itinerariesCount = metadata.itinerariesCount?.toInt() ?: 0,
                priceAlertExists = metadata.priceAlertExists ?: false,
                searchFingerprint = metadata.searchFingerprint,
                tagData = TagData(
                    countries = createCountries(metadata.stopoverCountries)
                )
            )
        } ?: ResultsMeta()
    }

    /**
     * Unlike one-way and return, this overload sets no cherry-pick flag, existing alert id or
     * travel tips. Its tagData carries only best results, with no carriers or countries.
     */
    fun create(metadata: MetadataMultiCity?): ResultsMeta {
        return metadata?.let {
            ResultsMeta(
                baggageEligibility = createBaggageEligibility(it.eligibilityInformation?.baggageEligibilityInformation),
                carriersDeeplinkEligibility = it.eligibilityInformation?.carriersDeeplinkEligibility ?: false,
                eligibleForKayakRemovalAbTest = metadata.kayakEligibilityTest?.containsKayakWithCurrentRules,
                hasTier1MarketItineraries = metadata.hasTier1MarketItineraries,
                itinerariesCount = metadata.itinerariesCount?.toInt() ?: 0,
                priceAlertExists = metadata.priceAlertExists ?: false,
                searchFingerprint = metadata.searchFingerprint,
                sortEligibility = getSortEligibility(
                    it.sortEligibilityInformation, it.isSortOrderSameAsDefault
                ),
                tagData = TagData(
                    bestResults = createBestResults(metadata.topResults)
                )
            )
        } ?: ResultsMeta()
    }

    /**
     * Fills the same fields as the multi-city overload: baggage, sort eligibility and best
     * results, but no travel tips, carriers or countries.
     */
    fun create(metadata: MetadataNomad?): ResultsMeta {
        return metadata?.let {
            ResultsMeta(
                baggageEligibility = createBaggageEligibility(it.eligibilityInformation?.baggageEligibilityInformation),
                carriersDeeplinkEligibility = it.eligibilityInformation?.carriersDeeplinkEligibility ?: false,
                eligibleForKayakRemovalAbTest = metadata.kayakEligibilityTest?.containsKayakWithCurrentRules,
                hasTier1MarketItineraries = metadata.hasTier1MarketItineraries,
                itinerariesCount = metadata.itinerariesCount?.toInt() ?: 0,
                priceAlertExists = metadata.priceAlertExists ?: false,
                searchFingerprint = metadata.searchFingerprint,
                sortEligibility = getSortEligibility(
                    it.sortEligibilityInformation, it.isSortOrderSameAsDefault
                ),
                tagData = TagData(
                    bestResults = createBestResults(
                        metadata.topResults
                    )
                )
            )
        } ?: ResultsMeta()
    }

    /**
     * A null block gives BaggageEligibility(). Inside it, a null cabin-bag count becomes 0 and
     * each null top-five or top-fifteen prompt flag becomes false.
     */
    private fun createBaggageEligibility(networkEligibility: BaggageEligibilityInformation?): BaggageEligibility {
        return networkEligibility?.let {
            BaggageEligibility(
                numberOfCabinBagsToAdd = networkEligibility.numberOfCabinBags?.toInt() ?: 0,
                topFiveItinerariesEligible = it.topFiveResultsBaggageEligibleForPrompt ?: false,
                topFifteenItinerariesEligible = it.topFifteenResultsBaggageEligibleForPrompt ?: false
            )
        } ?: BaggageEligibility()
    }

    /**
     * The list follows the fixed sort-type order written here, and listOfNotNull drops every
     * absent slot. For example, if only cheapest and fastest are present, the result is [CHEAPEST,
     * FASTEST]. A null topResults gives an empty list.
     */
    private fun createBestResults(topResults: ItinerariesTopResults?): List<BestResultInfo> {
        return topResults?.let {
            listOfNotNull(
                createBestResult(topResults.best, SortType.BEST),
                createBestResult(topResults.cheapest, SortType.CHEAPEST),
                createBestResult(topResults.fastest, SortType.FASTEST),
                createBestResult(topResults.sourceTakeoffAsc, SortType.SOURCE_TAKEOFF_ASC),
                createBestResult(topResults.sourceTakeoffDesc, SortType.SOURCE_TAKEOFF_DESC),
                createBestResult(topResults.sourceLandingAsc, SortType.SOURCE_LANDING_ASC),
                createBestResult(topResults.sourceLandingDesc, SortType.SOURCE_LANDING_DESC),
                createBestResult(topResults.destinationTakeoffAsc, SortType.DESTINATION_TAKEOFF_ASC),
                createBestResult(topResults.destinationTakeoffDesc, SortType.DESTINATION_TAKEOFF_DESC),
                createBestResult(topResults.destinationLandingAsc, SortType.DESTINATION_LANDING_ASC),
                createBestResult(
                    topResults.destinationLandingDesc, SortType.DESTINATION_LANDING_DESC
                )
            )
        } ?: emptyList()
    }

    /**
     * Returns null for a missing itinerary so the caller's listOfNotNull can skip it. The duration
     * is read as whole seconds, so 5400 becomes a 90-minute Duration, and a missing duration
     * becomes Duration.ZERO.
     */
    private fun createBestResult(result: ItinerariesTopResults.SimpleItinerary?, type: SortType): BestResultInfo? {
        return result?.let {
            BestResultInfo(
                type = type,
                price = result.price.getRoundedAmount(),
                duration = result.duration?.let { Duration.standardSeconds(it.toLong()) } ?: Duration.ZERO
            )
        }
    }

    /**
     * The early return@mapNotNull skips any carrier without a name or a code, so every CarrierInfo
     * has both. For example, three carriers with one lacking a code produce two entries, and a
     * null list produces an empty one.
     */
    private fun createCarriers(carriers: List<Carrier>?): List<CarrierInfo> {
        return carriers?.mapNotNull {
            CarrierInfo(
                name = it.name ?: return@mapNotNull null,
                code = it.code ?: return@mapNotNull null
            )
        } ?: emptyList()
    }

    /**
     * Unlike carriers, no country is dropped: each entry becomes one Place.Country. The nested
     * Region gets only the region name, falling back to an empty string when the region or its
     * name is missing, and its other arguments are fixed values.
     */
    private fun createCountries(countries: List<StopoverCountry>?): List<Place.Country> {
        return countries?.map { country ->
            Place.Country(
                country.id,
                country.legacyId,
                country.name,
                null,
                Place.Region("", "", country.region?.name ?: "", null, null),
                null
            )
        } ?: emptyList()
    }

    /**
     * Returns null unless the response says the sort order differs from the default and both
     * isKayakPresent and beelineDistance are present.
     */
    private fun getSortEligibility(
        sortEligibilityInformation: SortEligibilityInformation?,
        isSortOrderSameAsDefault: Boolean?
    ): SortEligibility? {
        // The check must be exactly false, so a null isSortOrderSameAsDefault counts the same as
        // true. The safe call on isKayakPresent also proves sortEligibilityInformation is
        // non-null. That smart cast lets the later lines read its fields without further null
        // checks.
        return if (isSortOrderSameAsDefault == false &&
            sortEligibilityInformation?.isKayakPresent != null &&
            sortEligibilityInformation.beelineDistance != null
        ) {
            // A missing eligibilityType does not block creation. getEligibilityType maps it to the
            // "not happened in top ten" value.
            SortEligibility(
                beelineDistance = sortEligibilityInformation.beelineDistance.toInt(),
                eligibilityType = getEligibilityType(sortEligibilityInformation.eligibilityType),
                isKayakPresent = sortEligibilityInformation.isKayakPresent
            )
        } else null
    }

    /**
     * The parameter uses the fully qualified network type because the domain EligibilityType
     * imported above has the same simple name.
     */
    private fun getEligibilityType(
        networkEligibilityType: com.draviria.android.feature.search.results.impl.network.model.response.EligibilityType?
    ): EligibilityType {
        // The order of the branches sets precedence. If both flags are true, the result is
        // CHANGE_HAPPENED_IN_TOP_THREE. Only a top-ten change gives CHANGE_HAPPENED_IN_TOP_TEN,
        // and a null object or flags that are not true give CHANGE_NOT_HAPPENED_IN_TOP_TEN.
        return when {
            networkEligibilityType?.changeHappenedInTopThree == true -> EligibilityType.CHANGE_HAPPENED_IN_TOP_THREE
            networkEligibilityType?.changeHappenedInTopTen == true -> EligibilityType.CHANGE_HAPPENED_IN_TOP_TEN
            else -> EligibilityType.CHANGE_NOT_HAPPENED_IN_TOP_TEN
        }
    }

    /**
     * Only the one-way and return overloads call this. Both a missing eligibility block and a
     * missing flag read as false.
     */
    private fun getTopThreeResortingOccurred(eligibility: EligibilityInformation?): Boolean {
        return eligibility?.topThreeResortingOccurred ?: false
    }
}
