/*
 * Models the price legend as empty, loading, or loaded with cheap, average and expensive labels.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

sealed class PriceLegend {
    data object Empty : PriceLegend()
    data object Loading : PriceLegend()
    data class Loaded(
        val cheap: String,
        val average: String,
        val expensive: String
    ) : PriceLegend()
}
