/*
 * Maps a booking's stored status banners to API StatusBanner items, one for each non-null entry,
 * in stored order. Each banner's type is matched on lowercased text. Its two buttons are built by
 * parallel helpers that share one rule: a button exists only when both its title and its URL are
 * non-empty.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.StatusBanner
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IStatusBanner

class StatusBannerMapper {

    fun from(booking: IBooking): List<StatusBanner> {
        // A title of "" becomes null, whereas a null description or banner id becomes "". So the
        // title is the only text field that can be absent.
        return booking.statusBannerList.orEmpty().filterNotNull().map { statusBanner ->
            StatusBanner(
                type = mapType(statusBanner),
                title = statusBanner.title?.takeIf { it.isNotEmpty() },
                description = statusBanner.description.orEmpty(),
                action = mapAction(statusBanner),
                secondaryAction = mapSecondaryAction(statusBanner),
                bannerId = statusBanner.bannerId.orEmpty(),
            )
        }
    }

    private fun mapType(statusBanner: IStatusBanner): StatusBanner.Type {
        return when (statusBanner.type?.lowercase()) {
            IStatusBanner.Type.INFORMATION.realmValue -> StatusBanner.Type.Information
            IStatusBanner.Type.WARNING.realmValue -> StatusBanner.Type.Warning
            IStatusBanner.Type.CRITICAL.realmValue -> StatusBanner.Type.Critical
            else -> StatusBanner.Type.Unknown
        }
    }

    /**
     * The return null inside let exits mapAction itself, so a title without a URL gives no action
     * rather than one with a blank link. The first argument is always passed as null.
     */
    private fun mapAction(statusBanner: IStatusBanner): StatusBanner.Action? {
        return statusBanner.actionTitle
            ?.takeIf { it.isNotEmpty() }
            ?.let { actionTitle ->
                StatusBanner.Action(
                    null,
                    title = actionTitle,
                    url = statusBanner.actionUrl?.takeIf { it.isNotEmpty() } ?: return null,
                )
            }
    }

    private fun mapSecondaryAction(statusBanner: IStatusBanner): StatusBanner.Action? {
        return statusBanner.secondaryActionTitle
            ?.takeIf { it.isNotEmpty() }
            ?.let { actionTitle ->
                StatusBanner.Action(
                    null,
                    title = actionTitle,
                    url = statusBanner.secondaryActionUrl?.takeIf { it.isNotEmpty() } ?: return null,
                )
            }
    }
}
