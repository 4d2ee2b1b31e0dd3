/*
 * Empty callback passed as onPriceClick by PriceSectionSingleton4, so invoking it does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object PriceSectionSingleton4Action2 : () -> Unit {
    override fun invoke() {
    }
}
