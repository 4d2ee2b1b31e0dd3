/*
 * Holds request paging values, defaulting to an offset of 0 and a limit of 200.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.util.model.JsonObject

data class Pagination(
    val offset: Int = 0,
    val limit: Int = 200
) : JsonObject()
