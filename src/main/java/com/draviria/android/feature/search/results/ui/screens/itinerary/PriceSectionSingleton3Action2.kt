/*
 * Empty callback passed as onPriceClick by PriceSectionSingleton3, so invoking it does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object PriceSectionSingleton3Action2 : () -> Unit {
    override fun invoke() {
    }
}
