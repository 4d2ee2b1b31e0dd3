/*
 * Banner model holding a list index and a flag for higher cabin class.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class EmptyErrorBanner(
    override val index: Int,
    val isHigherClass: Boolean
) : JsonObject(), IBanner
