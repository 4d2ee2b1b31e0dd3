package com.draviria.android.feature.search.results.ui.banner.model

import kotlinx.parcelize.Parcelize

/**
 * The add-bags banner: offers to add bags to the search. It carries only its index.
 */
@Parcelize
internal data class AddBagsBanner(override val index: Int) : IBanner
