/*
 * Flattens a status banner response into an RStatusBanner tied to the given id and booking id.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.mambo.StatusBannerResponse
import com.evtevia.skypicker.realm.RStatusBanner

class RStatusBannerMapper() {
    /**
     * The first action fills the primary fields and the second fills the secondary ones. A missing
     * action or a null title becomes an empty string, any further actions are dropped, and
     * description passes through unchanged.
     */
    fun from(banner: StatusBannerResponse, id: String, bookingId: String) =
        RStatusBanner(
                id = id,
                type = banner.type.name,
                title = banner.title ?: "",
                description = banner.description,
                actionTitle = banner.actions.firstOrNull()?.title ?: "",
                actionUrl = banner.actions.firstOrNull()?.url ?: "",
                secondaryActionTitle = banner.actions.drop(1).firstOrNull()?.title ?: "",
                secondaryActionUrl = banner.actions.drop(1).firstOrNull()?.url ?: "",
                bookingId = bookingId,
                bannerId = banner.bannerId
        )
}
