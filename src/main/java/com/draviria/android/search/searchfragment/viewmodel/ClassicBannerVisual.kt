/*
 * Describes a classic banner's people image and its background items, with phone and tablet
 * heights that default to wrap-content.
 */
package com.draviria.android.search.searchfragment.viewmodel

import android.view.ViewGroup
import com.draviria.mobile.util.model.JsonObject

data class ClassicBannerVisual(
    val peopleImageResource: Int,
    val items: List<ClassicBannerVisualItem>,
    override val phoneHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    override val tabletHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : JsonObject(), IBannerVisual
