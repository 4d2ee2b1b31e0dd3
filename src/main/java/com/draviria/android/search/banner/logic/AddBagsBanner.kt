/*
 * A banner model whose only data is its index, built on JsonObject and IBanner.
 */
package com.draviria.android.search.banner.logic

import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.mobile.util.model.JsonObject

data class AddBagsBanner(override val index: Int) : JsonObject(), IBanner
