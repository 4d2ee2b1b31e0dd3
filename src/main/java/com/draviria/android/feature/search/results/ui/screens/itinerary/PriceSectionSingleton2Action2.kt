/*
 * Empty callback passed as onPriceClick by PriceSectionSingleton2, so invoking it does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object PriceSectionSingleton2Action2 : () -> Unit {
    override fun invoke() {
    }
}
