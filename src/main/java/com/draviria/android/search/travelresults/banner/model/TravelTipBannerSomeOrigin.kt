/*
 * Banner model that is both an ITravelTipBannerSome and an ITravelTipBannerOrigin, holding an
 * index and a flyFrom value.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class TravelTipBannerSomeOrigin(
        override val index: Int,
        override val flyFrom: IFlyFrom
) : JsonObject(), ITravelTipBannerSome, ITravelTipBannerOrigin
