/*
 * Turns status banners from the booking response into an immutable list of domain StatusBanner
 * values, in their original order. Each banner's type string becomes an enum, with unknown values
 * logged via Timber and mapped to Unknown. Its action list is split by position: the first entry
 * is the primary action and the second the secondary, and any further entries are ignored.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.statusbanners.StatusBanner
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

class StatusBannersResponseMapper {

    fun from(response: List<BookingDetailsResponse.StatusBanner>): ImmutableList<StatusBanner> = response
        .map(::map)
        .toImmutableList()

    private fun map(banner: BookingDetailsResponse.StatusBanner) = StatusBanner(
        bannerId = banner.bannerId,
        description = banner.description,
        title = banner.title,
        type = mapBannerType(banner.type),
        action = mapPrimaryAction(banner.actions),
        secondaryAction = mapSecondaryAction(banner.actions)
    )

    private fun mapBannerType(source: String) = when (source) {
        "info" -> StatusBanner.Type.Information
        "warning" -> StatusBanner.Type.Warning
        "critical" -> StatusBanner.Type.Critical
        else -> {
            Timber.wtf(IllegalStateException("Unexpected StatusBanner.Type: ${source}"))
            StatusBanner.Type.Unknown
        }
    }

    /**
     * Null when the list is null or empty.
     */
    private fun mapPrimaryAction(source: List<BookingDetailsResponse.StatusBanner.Action>?) =
        source?.firstOrNull()?.let(::mapAction)

    /**
     * With a single action, drop(1) leaves an empty list, so the secondary action is null; a null
     * list gives null for both actions.
     */
    private fun mapSecondaryAction(source: List<BookingDetailsResponse.StatusBanner.Action>?) =
        source?.drop(1)?.firstOrNull()?.let(::mapAction)

    /**
     * A missing smartFaqId defaults to 0.
     */
    private fun mapAction(source: BookingDetailsResponse.StatusBanner.Action) = StatusBanner.Action(
        title = source.title,
        url = source.url,
        smartFaqId = source.smartFaqId ?: 0
    )
}
