/*
 * Banner model holding a list index and the first origin's city name.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class CarRentalBanner(
    override val index: Int,
    val cityName: String
) : JsonObject(), IBanner
