/*
 * Builds a shareable search deep link from a travel itinerary and returns a shortened form of it
 * when one is available. The public invoke runs on the default dispatcher, where getShareUrl picks
 * a populate routine by travel type. That routine fills one DeepLinkShareUrlBuilder chain with the
 * itinerary id, places, dates and transport. The link is then tagged with UTM content that
 * combines the screenshot flag with the current A/B variant before it is built. The shortener gets
 * the finished URL.
 */
package com.draviria.android.feature.search.detail.impl.usecase

import com.draviria.android.feature.search.remoteconfig.abtest.ShareScreenshotAbTest
import com.draviria.android.feature.sharing.DeepLinkShareUrlBuilder
import com.draviria.android.feature.sharing.DeepLinkShareUrlBuilder.Attributes.Source
import com.draviria.android.feature.sharing.DeepLinkShareUrlBuilder.Attributes.Transport
import com.draviria.android.feature.sharing.DeepLinkShareUrlBuilder.Attributes.UtmContent
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.feature.urlshortener.api.domain.usecase.IShortenUrlUseCase
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateSearchSharingLinkUseCase(
    private val abTestConfig: AbTestConfig,
    private val dispatchers: Dispatchers,
    private val shortenUrlUseCase: IShortenUrlUseCase
) {
    suspend operator fun invoke(travelItinerary: TravelItinerary, screenshotLink: Boolean = false): String {
        return withContext(dispatchers.default) {
            val shareUrl = getShareUrl(travelItinerary = travelItinerary, screenshotLink = screenshotLink)
            // If the shortener returns null, the full unshortened URL is returned instead.
            shortenUrlUseCase(url = shareUrl) ?: shareUrl
        }
    }

    private fun getShareUrl(travelItinerary: TravelItinerary, screenshotLink: Boolean): String {
        val deepLinkShareUrlBuilder = DeepLinkShareUrlBuilder(source = Source.SEARCH)
            .run {
                when (travelItinerary.travelType) {
                    // Nomad itineraries are routed again by sector count, so they can end up as
                    // either single or multi-city links.
                    TravelType.NOMAD -> populateForNomad(builder = this, travelItinerary = travelItinerary)
                    TravelType.MULTI_CITY -> populateForMultiCity(builder = this, travelItinerary = travelItinerary)
                    else -> populateForSingleTravel(builder = this, travelItinerary = travelItinerary)
                }
            }
        val shareScreenshotVariant = abTestConfig.getVariant(ShareScreenshotAbTest)

        val utmContent = when (screenshotLink) {
            true -> UtmContent.SCREENSHOT_VISUAL_SHARING
            false -> UtmContent.VISUAL_SHARING
        }
        // The variant's firebaseValue is lowercased and appended after an underscore; for example,
        // a variant value of "Control" produces "<utmContent>_control".
        deepLinkShareUrlBuilder.utmContent(
            "${utmContent.value}_${shareScreenshotVariant.firebaseValue.lowercase()}"
        )
        return deepLinkShareUrlBuilder.buildUrl()
    }

    /**
     * Each sector becomes "origin~destination~date", and sectors are joined with ";", so two
     * sectors give "A~B~d1;B~C~d2". A sector with no segments renders the literal text "null" for
     * each part, because string templates print null that way.
     */
    private fun populateForMultiCity(
        builder: DeepLinkShareUrlBuilder,
        travelItinerary: TravelItinerary
    ) = builder
        .itineraryId(travelItinerary.shareId)
        .multiCity(
            travelItinerary.sectors.joinToString(separator = ";") { sector ->
                val origin = sector.segments.firstOrNull()?.departure?.city?.id
                val destination = sector.segments.lastOrNull()?.arrival?.city?.id
                val date = sector.segments.firstOrNull()?.departure?.time?.date
                "$origin~$destination~$date"
            }
        )
        .transport(getTransportType(travelItinerary))

    private fun populateForSingleTravel(
        builder: DeepLinkShareUrlBuilder,
        travelItinerary: TravelItinerary
    ): DeepLinkShareUrlBuilder {
        // The departure sector is simply the first sector. The return sector is the first one
        // flagged isReturn, and if none exists, returnDate receives null.
        val departureSector = travelItinerary.sectors.firstOrNull()
        val returnSector = travelItinerary.sectors.firstOrNull { it.isReturn }

        return builder
            .itineraryId(travelItinerary.shareId)
            .origin(departureSector?.segments?.firstOrNull()?.departure?.city?.id)
            .destination(departureSector?.segments?.lastOrNull()?.arrival?.city?.id)
            .departureDate(departureSector?.segments?.firstOrNull()?.departure?.time?.date)
            .returnDate(returnSector?.segments?.firstOrNull()?.departure?.time?.date)
            .transport(getTransportType(travelItinerary))
    }

    private fun populateForNomad(
        builder: DeepLinkShareUrlBuilder,
        travelItinerary: TravelItinerary
    ): DeepLinkShareUrlBuilder = when (travelItinerary.sectors.size) {
        // A single sector is treated as an ordinary one-way search.
        1 -> {
            populateForSingleTravel(builder = builder, travelItinerary = travelItinerary)
        }

        2 -> {
            // This assumes both sectors hold at least one segment, because first() and last()
            // throw NoSuchElementException on an empty list. Ending in the starting city makes it
            // a round trip; otherwise it is an open-jaw trip sent as multi-city.
            val isReturnOfSameCity = travelItinerary.sectors.first().segments.first().departure.city.id ==
                    travelItinerary.sectors.last().segments.last().arrival.city.id
            if (isReturnOfSameCity) {
                populateForSingleTravel(builder = builder, travelItinerary = travelItinerary)
            } else {
                populateForMultiCity(builder = builder, travelItinerary = travelItinerary)
            }
        }

        else -> {
            // Three or more sectors, and also zero sectors, go to multi-city; zero sectors yield
            // an empty multiCity value.
            populateForMultiCity(builder = builder, travelItinerary = travelItinerary)
        }
    }

    // Any flight, or a mix of train and bus, is shared as an aircraft search.
    private fun getTransportType(travelItinerary: TravelItinerary): Transport {
        // The flags accumulate across every segment of every sector. Without an early return,
        // train-only gives TRAIN, bus-only gives BUS, and no train or bus segments at all
        // (including an empty itinerary) gives AIRCRAFT.
        var isTrainAvailable = false
        var isBusAvailable = false
        travelItinerary.sectors.forEach { sector ->
            sector.segments.forEach { segment ->
                when (segment.transport.vehicleType) {
                    // The first aircraft segment ends the scan immediately, skipping the remaining
                    // segments.
                    VehicleType.AIRCRAFT -> return Transport.AIRCRAFT
                    VehicleType.TRAIN -> isTrainAvailable = true
                    VehicleType.BUS -> isBusAvailable = true
                    else -> Unit
                }

                // This check runs after each segment, so [BUS, TRAIN, ...] returns AIRCRAFT at the
                // second segment without reading further.
                if (isTrainAvailable && isBusAvailable) {
                    return Transport.AIRCRAFT
                }
            }
        }
        return when {
            isTrainAvailable -> Transport.TRAIN
            isBusAvailable -> Transport.BUS
            else -> Transport.AIRCRAFT
        }
    }
}
