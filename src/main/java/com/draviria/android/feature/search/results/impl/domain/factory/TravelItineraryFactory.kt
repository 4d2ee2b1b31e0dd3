/*
 * Converts search-result itinerary responses from the network layer into domain itineraries for
 * display. Each public create overload handles one response shape. Full one-way, return,
 * multi-city and nomad results become TravelItinerary, with their sectors built by SectorsFactory.
 * One-per-city results become AggregatedItinerary, which carries only a price and a destination
 * city. Shared private extension helpers convert prices, bags, providers, seat counts, travel-hack
 * flags and cabin classes. Two remote-config switches are read during conversion: an A/B test
 * decides whether included bag counts and weights are attached, and a feature flag decides whether
 * a pre-discount price is kept.
 */
package com.draviria.android.feature.search.results.impl.domain.factory

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.remoteconfig.abtest.BaggageIncludedInPriceAbTest
import com.draviria.android.feature.search.remoteconfig.featureflag.ShowDiscountedPricesFeature
import com.draviria.android.feature.search.results.impl.extensions.getAmount
import com.draviria.android.feature.search.results.impl.extensions.getPriceBeforeDiscount
import com.draviria.android.feature.search.results.impl.extensions.getRoundedAmount
import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.android.feature.search.results.impl.network.model.response.BaggageTier
import com.draviria.android.feature.search.results.impl.network.model.response.BookingOptionConnection
import com.draviria.android.feature.search.results.impl.network.model.response.ItineraryBagsInfo
import com.draviria.android.feature.search.results.impl.network.model.response.ItineraryMulticity
import com.draviria.android.feature.search.results.impl.network.model.response.ItineraryNomad
import com.draviria.android.feature.search.results.impl.network.model.response.ItineraryOneWay
import com.draviria.android.feature.search.results.impl.network.model.response.ItineraryReturn
import com.draviria.android.feature.search.results.impl.network.model.response.LastAvailable
import com.draviria.android.feature.search.results.impl.network.model.response.OnewayOnePerCityItinerary
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnOnePerCityItinerary
import com.draviria.android.feature.search.results.impl.network.model.response.Station
import com.draviria.android.feature.search.results.impl.network.model.response.WeightValue
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.AggregatedItinerary
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.IncludedBags
import com.draviria.android.feature.travelitinerary.domain.Itinerary
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.units.weight.Weight

/**
 * Keeps no mutable state of its own, so one instance can convert any number of responses in any
 * order.
 */
class TravelItineraryFactory(
    private val abTestConfig: AbTestConfig,
    private val featureConfig: FeatureConfig,
    private val sectorsFactory: SectorsFactory,
) {

    /**
     * A getter rather than a stored value, so the variant is read again on every bags conversion
     * and a config change applies to the next itinerary built.
     */
    private val isBaggageIncludedInPriceEnabled: Boolean
        get() = abTestConfig.getVariant(BaggageIncludedInPriceAbTest).isEnabled

    /**
     * Read on every toOriginalPrice call, so switching the flag affects only itineraries created
     * afterwards.
     */
    private val isShowDiscountedPricesEnabled: Boolean
        get() = featureConfig.isEnabled(ShowDiscountedPricesFeature)

    /**
     * Builds a one-way itinerary from its single sector. A missing hasTier1Price is treated as
     * false, and seatsLeft stays null unless the last-available count is small.
     */
    fun create(isShared: Boolean, itinerary: ItineraryOneWay, travelParams: TravelParams): Itinerary {
        return TravelItinerary(
            travelType = TravelType.ONE_WAY,
            uniqueId = itinerary.id,
            shareId = itinerary.shareId.orEmpty(),
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            bags = itinerary.bagsInfo?.toItineraryBags() ?: ItineraryBags(),
            isShared = isShared,
            hasTier1Price = itinerary.hasTier1Price ?: false,
            cabinClasses = itinerary.cabinClasses.toItineraryCabinClasses(),
            providers = itinerary.bookingOptions.getProviders(),
            seatsLeft = itinerary.lastAvailable?.getSeatsLeft(),
            sectors = sectorsFactory.create(itinerary.sector, travelParams),
            trackingPixel = itinerary.bookingOptions.getTrackingPixel(),
            travelHack = itinerary.travelHack.getTravelHack()
        )
    }

    /**
     * Same mapping as one-way, except that the sectors come from the outbound leg, the inbound leg
     * and the stopover together.
     */
    fun create(isShared: Boolean, itinerary: ItineraryReturn, travelParams: TravelParams): Itinerary {
        return TravelItinerary(
            travelType = TravelType.RETURN,
            uniqueId = itinerary.id,
            shareId = itinerary.shareId.orEmpty(),
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            bags = itinerary.bagsInfo?.toItineraryBags() ?: ItineraryBags(),
            isShared = isShared,
            hasTier1Price = itinerary.hasTier1Price ?: false,
            providers = itinerary.bookingOptions.getProviders(),
            seatsLeft = itinerary.lastAvailable?.getSeatsLeft(),
            sectors = sectorsFactory.create(
                itinerary.outbound,
                itinerary.inbound,
                itinerary.stopover,
                travelParams
            ),
            trackingPixel = itinerary.bookingOptions.getTrackingPixel(),
            travelHack = itinerary.travelHack.getTravelHack(),
            cabinClasses = itinerary.cabinClasses.toItineraryCabinClasses()
        )
    }

    /**
     * Multi-city results pass no hasTier1Price or seatsLeft, unlike one-way and return, and build
     * their sectors from the sector list plus the stopovers.
     */
    fun create(isShared: Boolean, itinerary: ItineraryMulticity, travelParams: TravelParams): Itinerary {
        return TravelItinerary(
            travelType = TravelType.MULTI_CITY,
            uniqueId = itinerary.id,
            shareId = itinerary.shareId.orEmpty(),
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            bags = itinerary.bagsInfo?.toItineraryBags() ?: ItineraryBags(),
            isShared = isShared,
            providers = itinerary.bookingOptions.getProviders(),
            sectors = sectorsFactory.create(
                itinerary.sectors,
                itinerary.stopovers,
                travelParams
            ),
            trackingPixel = itinerary.bookingOptions.getTrackingPixel(),
            travelHack = itinerary.travelHack.getTravelHack(),
            cabinClasses = itinerary.cabinClasses.toItineraryCabinClasses()
        )
    }

    /**
     * Nomad results map field for field like multi-city, differing only in travelType.
     */
    fun create(isShared: Boolean, itinerary: ItineraryNomad, travelParams: TravelParams): Itinerary {
        return TravelItinerary(
            travelType = TravelType.NOMAD,
            uniqueId = itinerary.id,
            shareId = itinerary.shareId.orEmpty(),
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            bags = itinerary.bagsInfo?.toItineraryBags() ?: ItineraryBags(),
            isShared = isShared,
            providers = itinerary.bookingOptions.getProviders(),
            sectors = sectorsFactory.create(
                itinerary.sectors,
                itinerary.stopovers,
                travelParams
            ),
            trackingPixel = itinerary.bookingOptions.getTrackingPixel(),
            travelHack = itinerary.travelHack.getTravelHack(),
            cabinClasses = itinerary.cabinClasses.toItineraryCabinClasses()
        )
    }

    /**
     * The elvis return exits the whole function, so no AggregatedItinerary is built when the
     * destination station lacks a city or a country.
     */
    fun create(itinerary: OnewayOnePerCityItinerary): Itinerary? {
        return AggregatedItinerary(
            travelType = TravelType.ONE_WAY,
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            city = itinerary.destination?.station.getCity() ?: return null
        )
    }

    /**
     * Return counterpart of the one-way aggregate; it also yields null when the destination city
     * cannot be resolved.
     */
    fun create(itinerary: ReturnOnePerCityItinerary): Itinerary? {
        return AggregatedItinerary(
            travelType = TravelType.RETURN,
            price = itinerary.price.getRoundedAmount(),
            originalPrice = itinerary.price?.toOriginalPrice(),
            city = itinerary.destination?.station.getCity() ?: return null
        )
    }

    /**
     * Keeps a pre-discount price only when it is strictly higher than the current amount. For
     * example, 80 now and 100 before gives 100, while 100 and 100 gives null. With the flag off,
     * the result is always null.
     */
    private fun com.draviria.android.feature.search.results.impl.network.model.response.Money.toOriginalPrice(): Money? {
        if (!isShowDiscountedPricesEnabled) {
            return null
        }

        val amount = getAmount()
        val priceBeforeDiscount = getPriceBeforeDiscount()

        return if (priceBeforeDiscount != null && priceBeforeDiscount > amount) {
            priceBeforeDiscount
        } else {
            null
        }
    }

    /**
     * A null connection or null edges give an empty list. Edges with a null node are dropped, and
     * so are nodes whose provider lacks a code or a name.
     */
    private fun BookingOptionConnection?.getProviders(): List<TravelProvider> {
        return this?.edges?.mapNotNull { edge -> edge.node }
            ?.mapNotNull {
                val provider = it.itineraryProvider
                if (provider?.code != null && provider.name != null) {
                    val price = it.price.getAmount()
                    // The with block brings the isKiwi extension from TravelProvider's companion
                    // scope into use. Its result chooses which booking field is filled.
                    val isKiwiProvider = with(TravelProvider) { provider.code.isKiwi() }
                    // Exactly one of bookingToken and bookingUrl is set: the token when isKiwi
                    // matches, otherwise the URL.
                    TravelProvider(
                        code = provider.code,
                        name = provider.name,
                        price = price,
                        bookingToken = if (isKiwiProvider) it.token else null,
                        bookingUrl = if (!isKiwiProvider) it.bookingUrl else null
                    )
                } else {
                    null
                }
            }
            .orEmpty()
    }

    private fun BookingOptionConnection?.getTrackingPixel(): String? {
        // Only the first edge is consulted, so a null node there gives null even if later edges
        // carry a pixel.
        return this?.edges?.firstOrNull()?.node?.trackingPixel
    }

    private fun Station?.getCity(): Place.City? {
        // Both city and country are required; if either is missing the helper returns null and the
        // caller aborts.
        val cityLocation = this?.city ?: return null
        val countryLocation = this.country ?: return null

        // The unnamed null positional arguments fill the remaining Place constructor parameters
        // with null.
        return Place.City(
            id = cityLocation.id,
            legacyId = cityLocation.legacyId,
            name = cityLocation.name,
            null,
            country = Place.Country(
                id = countryLocation.id,
                legacyId = countryLocation.legacyId,
                name = countryLocation.name,
                null,
                null,
                null
            )
        )
    }

    // Seat count is only shown when few seats are left
    private fun LastAvailable.getSeatsLeft() =
        if (seatsLeft != null && seatsLeft <= 3) seatsLeft else null

    /**
     * With the test enabled, cabin and checked bags also carry counts and weights from
     * getIncludedBags. Otherwise only the two boolean flags are set, each defaulting to false when
     * absent.
     */
    private fun ItineraryBagsInfo.toItineraryBags() = if (isBaggageIncludedInPriceEnabled) {
        ItineraryBags(
            isNoBaggage = hasNoBaggageSupported ?: false,
            isCabinOnly = hasNoCheckedBaggage ?: false,
            cabin = getIncludedBags(
                includedHandBags,
                handBagTiers
            ),
            checked = getIncludedBags(
                includedCheckedBags,
                checkedBagTiers
            )
        )
    } else {
        ItineraryBags(
            isNoBaggage = hasNoBaggageSupported ?: false,
            isCabinOnly = hasNoCheckedBaggage ?: false
        )
    }

    /**
     * Example: a count of 2 whose first tier's first bag weighs 23 KG gives IncludedBags(2, 23
     * kg). A null or zero count yields null, as does any missing tier, bag, weight, unit or value.
     */
    private fun getIncludedBags(count: Int?, tiers: List<BaggageTier>): IncludedBags? {
        if (count == null || count < 1) {
            return null
        }
        // Only the first bag of the first tier sets the weight; all other tiers and bags are
        // ignored.
        val bagWeight = tiers.firstOrNull()?.bags?.firstOrNull()?.weight ?: return null
        val weightUnit = bagWeight.unit ?: return null
        val weightValue = bagWeight.value ?: return null
        // The when is an exhaustive expression over the weight-unit enum, so adding a unit there
        // will not compile until it is mapped here.
        val weight = when (weightUnit) {
            WeightValue.WeightUnit.KG -> Weight.kilograms(weightValue)
            WeightValue.WeightUnit.POUND -> Weight.pounds(weightValue)
        }
        return IncludedBags(
            count = count,
            weight = weight
        )
    }

    /**
     * A null travel hack, or any null flag inside one, maps to false, so a TravelHack is always
     * produced.
     */
    private fun com.draviria.android.feature.search.results.impl.network.model.response.TravelHack?.getTravelHack() = TravelHack(
        isTrueHiddenCity = this?.isTrueHiddenCity == true,
        isVirtualInterlining = this?.isVirtualInterlining == true,
        isThrowAwayTicket = this?.isThrowawayTicket == true
    )

    /**
     * One-to-one mapping that keeps the list's order and duplicates. The exhaustive when fails to
     * compile if a new cabin type appears.
     */
    private fun List<CabinClassType>.toItineraryCabinClasses(): List<CabinClass> {
        return map { cabinClassType ->
            when (cabinClassType) {
                CabinClassType.ECONOMY -> CabinClass.ECONOMY
                CabinClassType.PREMIUM_ECONOMY -> CabinClass.PREMIUM_ECONOMY
                CabinClassType.BUSINESS -> CabinClass.BUSINESS
                CabinClassType.FIRST_CLASS -> CabinClass.FIRST_CLASS
            }
        }
    }
}
