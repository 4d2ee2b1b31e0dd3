/*
 * Adapts a form-event callback into a no-argument click handler; each invoke sends
 * CarsFormEvent.OnSearchClick through emitSearchClick.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import com.draviria.android.feature.search.cars.impl.ui.event.CarsFormEvent

private class SearchClickAction(
    private val onCarsFormClickEvent: (CarsFormEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        emitSearchClick()
    }

    fun emitSearchClick() =
        onCarsFormClickEvent(CarsFormEvent.OnSearchClick)
}
