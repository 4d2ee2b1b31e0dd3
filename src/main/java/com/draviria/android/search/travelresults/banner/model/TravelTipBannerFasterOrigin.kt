/*
 * Banner model for a faster-origin tip: the changed departure place plus the absolute duration
 * difference in seconds.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class TravelTipBannerFasterOrigin(
    override val index: Int,
    override val flyFrom: IFlyFrom,
    val differenceSeconds: Int
) : JsonObject(), ITravelTipBannerFaster, ITravelTipBannerOrigin
