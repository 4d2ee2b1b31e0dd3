/*
 * Banner model for a cheaper-origin tip: the changed departure place plus the absolute euro price
 * difference.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class TravelTipBannerCheaperOrigin(
    override val index: Int,
    override val flyFrom: IFlyFrom,
    val differenceEuros: Float
) : JsonObject(), ITravelTipBannerCheaper, ITravelTipBannerOrigin
