/*
 * Banner model for a faster-date tip: the changed date range plus the absolute duration difference
 * in seconds.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.LocalDate

data class TravelTipBannerFasterDate(
    override val index: Int,
    override val dateFrom: LocalDate,
    override val dateTo: LocalDate,
    val differenceSeconds: Int
) : JsonObject(), ITravelTipBannerFaster, ITravelTipBannerDate
