package com.draviria.android.feature.search.results.ui.banner.model

import kotlinx.parcelize.Parcelize

/**
 * The add-cabin-bags banner that promotes priority boarding. It carries only its index.
 */
@Parcelize
internal data class AddCabinBagsPriorityBoardingBanner(override val index: Int) : IBanner
