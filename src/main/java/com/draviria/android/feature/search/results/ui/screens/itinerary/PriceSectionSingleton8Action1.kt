/*
 * Empty callback passed as onSaveClick by PriceSectionSingleton8, so invoking it does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object PriceSectionSingleton8Action1 : () -> Unit {
    override fun invoke() {
    }
}
