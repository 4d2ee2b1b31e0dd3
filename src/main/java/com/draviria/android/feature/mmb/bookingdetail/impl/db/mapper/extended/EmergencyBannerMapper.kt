/*
 * Converts a booking's stored emergency banners into EmergencyBanner models, one per non-null
 * entry and in the same order. A missing type, title or description is replaced with an empty
 * string before mapping. An action is attached only when the banner has both an action title and
 * an action url.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.EmergencyBanner
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IEmergencyBanner

internal class EmergencyBannerMapper {

    fun from(booking: IBooking): List<EmergencyBanner> {
        // A null banner list gives an empty result, and null entries inside it are dropped rather
        // than mapped.
        return booking.emergencyBannerList.orEmpty().filterNotNull().map { banner ->
            EmergencyBanner(
                type = banner.type.orEmpty().toType(),
                title = banner.title.orEmpty(),
                description = banner.description.orEmpty(),
                action = banner.toAction()
            )
        }
    }

    /**
     * The stored type is lowercased before comparison, so a branch matches only when the lowercase
     * form equals that realm value; anything else becomes Unknown.
     */
    private fun String.toType(): EmergencyBanner.Type = when (this.lowercase()) {
        IEmergencyBanner.Type.INFORMATION.realmValue -> EmergencyBanner.Type.Information
        IEmergencyBanner.Type.WARNING.realmValue -> EmergencyBanner.Type.Warning
        IEmergencyBanner.Type.CRITICAL.realmValue -> EmergencyBanner.Type.Critical
        else -> EmergencyBanner.Type.Unknown
    }

    private fun IEmergencyBanner.toAction(): EmergencyBanner.Action? {
        // An action needs both a title and a url. If either is empty, the banner has no action.
        // The smart FAQ id is always null here.
        val title = actionTitle?.takeIf { it.isNotEmpty() } ?: return null
        val url = actionUrl?.takeIf { it.isNotEmpty() } ?: return null
        return EmergencyBanner.Action(
            smartFaqId = null,
            title = title,
            url = url
        )
    }
}
