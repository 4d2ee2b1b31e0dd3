/*
 * Results-list banner holding one formatted fly-to text, with default index and emptiness.
 */
package com.draviria.android.search.travelresults.viewmodel

data class FlyToCampaignBannerVisual(
    val flyTo: String
) : IResultVisual {
    override val index: Int get() = super.index
    override fun isEmpty() = super.isEmpty()
}
