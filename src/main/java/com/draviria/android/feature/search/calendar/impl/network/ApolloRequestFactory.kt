/*
 * Converts search travel parameters into the Apollo GraphQL inputs sent by the calendar price
 * requests. Departures and destinations become place ids, or one coordinate-and-radius entry, in
 * IdsAndSlugsInput. Passenger and bag counts become PassengersInput with bags split per passenger,
 * and cabin class becomes CabinClassInput. Nulls are wrapped with Optional.presentIfNotNull, so
 * they go out as absent fields.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.graphql.umbrella.network.type.CabinClassInput
import com.draviria.android.feature.graphql.umbrella.network.type.CabinClassType
import com.draviria.android.feature.graphql.umbrella.network.type.IdsAndSlugsInput
import com.draviria.android.feature.graphql.umbrella.network.type.PassengersInput
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

class ApolloRequestFactory {
    /**
     * Departure kinds with no concrete place return null, so the caller sends no departure filter.
     * Places puts its ids in the first field and leaves the second absent.
     */
    fun createIdsAndSlugs(departure: Departure): IdsAndSlugsInput? =
        when (departure) {
            is Departure.Default,
            is Departure.NotSet,
            is Departure.RequiresNormalization -> null
            is Departure.Places -> {
                IdsAndSlugsInput(
                    Optional.presentIfNotNull(
                        value = departure.places.map { it.id }
                    ),
                    Optional.Absent
                )
            }
            is Departure.Radius -> {
                // A radius without a known centre gives no filter. Locale.ROOT keeps a dot as the
                // decimal separator, so latitude 50.08, longitude 14.44 and a
                // 25,000,000-centimeter radius give "50.080-14.440-250km".
                val center = departure.place.position ?: return null
                val lat = "%.3f".format(Locale.ROOT, center.latitude)
                val lon = "%.3f".format(Locale.ROOT, center.longitude)
                IdsAndSlugsInput(
                    Optional.presentIfNotNull(listOf("$lat-$lon-${departure.toKilometers()}")),
                    Optional.Absent
                )
            }
        }

    /**
     * Anywhere and unnormalized destinations give null and leave the destination unrestricted.
     */
    fun createIdsAndSlugs(destination: Destination): IdsAndSlugsInput? =
        when (destination) {
            is Destination.RequiresNormalization,
            is Destination.Anywhere -> null
            is Destination.Places -> IdsAndSlugsInput(
                Optional.presentIfNotNull(
                    value = destination.places.map { it.id }
                ),
                Optional.Absent
            )
        }

    /**
     * Bags are spread over adults and children together, with infants left out, and the list is
     * split at adultsCount. For example, 2 adults, 1 child and 4 cabin bags give [2, 1, 1], so
     * adults get [2, 1] and children [1].
     */
    fun createPassengers(travelParams: TravelParams): PassengersInput {
        val passengers = travelParams.adultsCount + travelParams.childrenCount
        val cabinBags = calculateBags(passengers, travelParams.cabinBagsCount)
        val checkedBags = calculateBags(passengers, travelParams.checkedBagsCount)
        val adultsCabinBags = cabinBags.subList(0, travelParams.adultsCount)
        val adultsCheckedBags = checkedBags.subList(0, travelParams.adultsCount)
        // With no children the tail is empty and becomes null, so the children's bag fields are
        // sent absent; children holds the children's checked-bag counts.
        val childrenCabinBags = cabinBags.subList(travelParams.adultsCount, cabinBags.size).ifEmpty { null }
        val children = checkedBags.subList(travelParams.adultsCount, checkedBags.size).ifEmpty { null }
        return PassengersInput(
            Optional.presentIfNotNull(
                value = travelParams.adultsCount
            ),
            Optional.presentIfNotNull(
                value = adultsCheckedBags
            ),
            Optional.presentIfNotNull(
                value = adultsCabinBags
            ),
            Optional.presentIfNotNull(
                value = travelParams.childrenCount
            ),
            Optional.presentIfNotNull(
                value = children
            ),
            Optional.presentIfNotNull(
                value = childrenCabinBags
            ),
            Optional.presentIfNotNull(
                value = travelParams.infantsCount
            ),
        )
    }
    /**
     * The default cabin class is matched first and sent as absent, even when it equals one of the
     * values below.
     */
    fun createCabinClass(travelParams: TravelParams): CabinClassInput {
        val cabinClass: CabinClassType? = when (travelParams.cabinClass) {
            TravelParams.Default.CABIN_CLASS -> null
            CabinClass.ECONOMY -> CabinClassType.ECONOMY
            CabinClass.PREMIUM_ECONOMY -> CabinClassType.PREMIUM_ECONOMY
            CabinClass.BUSINESS -> CabinClassType.BUSINESS
            CabinClass.FIRST_CLASS -> CabinClassType.FIRST_CLASS
        }
        return CabinClassInput(
            Optional.presentIfNotNull(
                value = cabinClass
            ),
            Optional.presentIfNotNull(
                value = travelParams.mixedCabinClasses
            )
        )
    }

    /**
     * Divides by 100,000, the number of centimeters in a kilometer.
     */
    private fun Departure.Radius.toKilometers(): String = "${radius.centimeters / 100_000}km"

    /**
     * Runs ceil(totalBags / min(passengers, totalBags)) rounds. With zero bags that is 0/0, and
     * NaN converts to 0 rounds, so every passenger keeps 0.
     */
    private fun calculateBags(passengers: Int, totalBags: Int): List<Int> {
        val bags = MutableList(passengers) { 0 }

        // hands out bags one per passenger per round, in passenger order, until all are given out
        repeat(ceil(totalBags.toFloat() / min(passengers, totalBags)).toInt()) {
            // Capping by the bags still left means the last round reaches only the first
            // passengers, so the total equals totalBags and earlier passengers never hold fewer
            // bags than later ones.
            repeat(min(passengers, totalBags - bags.sum())) { index ->
                bags[index] = bags[index] + 1
            }
        }

        return bags
    }
}
