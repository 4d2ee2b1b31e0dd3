/*
 * Defines persistable hotel search parameters (stay dates, guests, an optional map point and a
 * place name), plus where a hotel flow was opened from.
 */
package com.draviria.android.feature.hotels.api.domain

import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.utils.PersistentData
import kotlinx.datetime.LocalDate

interface IHotelsParams : PersistentData {

    val checkInDate: LocalDate

    val checkOutDate: LocalDate

    val adultsCount: Int

    /**
     * Each entry is one child's age, so the list size gives the children count.
     */
    val childrenAges: List<Int>

    val location: GeoPoint?

    val placeName: String

    /**
     * Each constant keeps a private string key.
     */
    enum class Source(private val key: String) {

        EXPLORE("explore"),
        MMB("mmb"),
        SEARCH("search"),
        THANK_YOU_PAGE("thank you page"),
        DEEPLINK("deeplink")
    }
}
