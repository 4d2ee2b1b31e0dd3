/*
 * Empty callback passed as onPriceClick by PriceSectionSingleton5, so invoking it does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object PriceSectionSingleton5Action2 : () -> Unit {
    override fun invoke() {
    }
}
