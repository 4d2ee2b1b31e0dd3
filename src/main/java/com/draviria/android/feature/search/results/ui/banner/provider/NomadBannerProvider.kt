/*
 * Turns the first nomad-price travel tip into a banner that carries a ready-made nomad search. The
 * search copies the current travel params and keeps a home place from the first sector. It then
 * builds an outbound leg, one stay for each via in the tip and a final leg home, with all dates
 * anchored on the searched departure or on today.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.NomadBanner
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelType

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

internal class NomadBannerProvider(
    private val clock: Clock,
) : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.Nomad

    /**
     * Only NomadPrice tips count, so other tip kinds never make this available.
     */
    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        return input.isBannerClosed().not() &&
            input.isMorePending().not() &&
            input.travelTips.filterSupported().isNotEmpty()
    }

    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner {
        // first() throws on an empty list, so create must only follow a true isAvailable for the
        // same input.
        val travelTip = input.travelTips.filterSupported().first()
        return NomadBanner(
            index = index,
            continentName = travelTip.continentName,
            travelParams = input.travelParams.getTravelParams(travelTip),
        )
    }

    private fun List<TravelTip>.filterSupported(): List<TravelTip.NomadPrice> {
        return filterIsInstance<TravelTip.NomadPrice>()
    }

    private fun TravelParams.getTravelParams(travelTip: TravelTip.NomadPrice): TravelParams {
        // Throws if the params have no sectors; only the first sector is read.
        val baseSector = sectors.first()

        val destination = baseSector.destination
        // When the search was to specific places, the first of them becomes home; otherwise the
        // original departure is reused.
        val home = if (destination is Destination.Places) {
            Departure.Places(destination.places.first())
        } else {
            baseSector.departure
        }

        // Anchor is the last day of the searched departure range, or today in the device time zone
        // when no dates were set.
        val from = baseSector.departureDates?.lastDateKotlin ?: clock.todayIn(TimeZone.currentSystemDefault())

        return copy(
            travelType = TravelType.NOMAD,
            sectors = buildList {
                // Outbound leg from home within a window three to five days after the anchor, e.g.
                // anchor day 10 gives days 13 to 15.
                add(
                    TravelParamsSector(
                        departure = home,
                        departureStatus = TravelStatus.date(
                            from = from.plus(DatePeriod(days = 3)),
                            to = from.plus(DatePeriod(days = 5)),
                        ),
                    )
                )

                // Each via becomes a sector whose status is a stay of nightsFrom to nightsTo
                // nights, kept in the tip's order.
                travelTip.vias.forEach { via ->
                    add(
                        TravelParamsSector(
                            departure = Departure.Places(place = via.place),
                            departureStatus = TravelStatus.timeOfStay(
                                min = via.nightsFrom,
                                max = via.nightsTo,
                            ),
                        ),
                    )
                }

                // Final sector at home on one date a calendar month after the anchor, e.g. day 10
                // gives day 10 of the next month.
                add(
                    TravelParamsSector(
                        departure = home,
                        departureStatus = TravelStatus.date(
                            date = from.plus(DatePeriod(months = 1)),
                        ),
                    ),
                )
            }.toList()
        )
    }
}
