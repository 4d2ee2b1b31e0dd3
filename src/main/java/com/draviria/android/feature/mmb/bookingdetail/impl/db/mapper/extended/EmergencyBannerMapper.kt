package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.EmergencyBanner
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IEmergencyBanner

internal class EmergencyBannerMapper {

    fun from(booking: IBooking): List<EmergencyBanner> {
        return booking.emergencyBannerList.map { banner ->
            EmergencyBanner(
                type = banner.type.toType(),
                header = banner.title,
                description = banner.description,
                action = banner.toAction()
            )
        }
    }

    /**
     * The raw type is lowercased before matching, so it matches only if the realmValue constants
     * are lowercase. Any value that is not recognised becomes Unknown and does not fail.
     */
    private fun String.toType(): EmergencyBanner.Type = when (this.lowercase()) {
        IEmergencyBanner.Type.INFORMATION.realmValue -> EmergencyBanner.Type.Information
        IEmergencyBanner.Type.WARNING.realmValue -> EmergencyBanner.Type.Warning
        IEmergencyBanner.Type.CRITICAL.realmValue -> EmergencyBanner.Type.Critical
        else -> EmergencyBanner.Type.Unknown
    }

    private fun IEmergencyBanner.toAction(): EmergencyBanner.Action? {
        // An action needs both a title and a url. If either is empty, the banner has no action.
        // Content is always null here.
        val title = actionTitle.takeIf { it.isNotEmpty() } ?: return null
        val url = actionUrl.takeIf { it.isNotEmpty() } ?: return null
        return EmergencyBanner.Action(
            content = null,
            title = title,
            url = url
        )
    }
}
