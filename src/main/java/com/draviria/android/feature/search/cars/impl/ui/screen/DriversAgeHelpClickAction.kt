/*
 * Adapts a form-event callback into a no-argument click handler; each invoke sends
 * CarsFormEvent.OnDriversAgeHelpClick through emitHelpClick.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import com.draviria.android.feature.search.cars.impl.ui.event.CarsFormEvent

private class DriversAgeHelpClickAction(
    private val onCarsFormClickEvent: (CarsFormEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        emitHelpClick()
    }

    fun emitHelpClick() =
        onCarsFormClickEvent(CarsFormEvent.OnDriversAgeHelpClick)
}
