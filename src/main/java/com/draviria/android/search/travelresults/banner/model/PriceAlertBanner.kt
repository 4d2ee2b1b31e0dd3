/*
 * Banner model for a price alert, carrying only its list index.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class PriceAlertBanner(
    override val index: Int
) : JsonObject(), IBanner
