/*
 * Banner model for a tip proposing other dates, holding only the changed date range and no
 * difference value.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.LocalDate

data class TravelTipBannerSomeDate(
    override val index: Int,
    override val dateFrom: LocalDate,
    override val dateTo: LocalDate
) : JsonObject(), ITravelTipBannerSome, ITravelTipBannerDate
