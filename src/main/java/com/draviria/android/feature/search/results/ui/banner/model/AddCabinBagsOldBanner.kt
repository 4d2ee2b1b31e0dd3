package com.draviria.android.feature.search.results.ui.banner.model

import kotlinx.parcelize.Parcelize

/**
 * The add-cabin-bags banner (its older look). It carries only its index.
 */
@Parcelize
internal data class AddCabinBagsOldBanner(override val index: Int) : IBanner
