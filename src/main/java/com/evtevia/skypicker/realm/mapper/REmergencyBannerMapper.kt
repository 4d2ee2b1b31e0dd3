/*
 * Copies an emergency banner response into a new REmergencyBanner, storing the name of its type
 * and linking it to the given id and bookingId.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.mambo.EmergencyBannerResponse
import com.evtevia.skypicker.realm.REmergencyBanner

class REmergencyBannerMapper {

    fun from(
        banner: EmergencyBannerResponse,
        id: String,
        bookingId: String
    ): REmergencyBanner {
        val type = banner.type.name
        val title = banner.title
        val description = banner.description
        // A banner with no action gets an empty action title and URL.
        val actionTitle = banner.action?.title ?: ""
        val actionUrl = banner.action?.url ?: ""
        return REmergencyBanner(id, type, title, description, actionTitle, actionUrl, bookingId)
    }
}
