/*
 * Banner model for a cheaper-date tip: the changed date range plus the absolute euro price
 * difference.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.LocalDate

data class TravelTipBannerCheaperDate(
    override val index: Int,
    override val dateFrom: LocalDate,
    override val dateTo: LocalDate,
    val differenceEuros: Float
) : JsonObject(), ITravelTipBannerCheaper, ITravelTipBannerDate
