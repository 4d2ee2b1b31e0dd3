/*
 * Banner model holding its index and the nomad search params that NomadBannerFactory builds.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.mobile.util.model.JsonObject

data class NomadBanner(
    override val index: Int,
    val travelParams: TravelParams
) : JsonObject(), IBanner
