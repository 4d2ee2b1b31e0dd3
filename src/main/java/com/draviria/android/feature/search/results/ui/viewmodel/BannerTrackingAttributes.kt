/*
 * Immutable record of applied and available banners plus add-bags flags, all empty or false by
 * default.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.search.results.ui.banner.model.IBanner

internal data class BannerTrackingAttributes(
    val applied: IBanner? = null,
    val available: IBanner? = null,
    val isAddBagsApplied: Boolean = false,
    val isAddBagsAvailable: Boolean = false,
)
