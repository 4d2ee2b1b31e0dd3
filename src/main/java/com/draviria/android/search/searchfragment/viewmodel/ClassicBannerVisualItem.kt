/*
 * Holds one background resource for an item of a classic banner.
 */
package com.draviria.android.search.searchfragment.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class ClassicBannerVisualItem(val backgroundResId: Int) : JsonObject()
