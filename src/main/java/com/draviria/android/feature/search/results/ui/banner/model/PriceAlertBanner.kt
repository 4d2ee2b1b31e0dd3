package com.draviria.android.feature.search.results.ui.banner.model

import kotlinx.parcelize.Parcelize

/**
 * The banner that offers a price alert for the search. It carries only its index.
 */
@Parcelize
internal data class PriceAlertBanner(override val index: Int) : IBanner
