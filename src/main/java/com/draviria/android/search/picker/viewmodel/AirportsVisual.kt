/*
 * Defaults to no rows and isLoading true, so an instance built with no arguments shows the loading
 * state.
 */
package com.draviria.android.search.picker.viewmodel

class AirportsVisual(val airportItemsVisuals: List<AirportItemVisual> = emptyList(),
                     val isLoading: Boolean = true)
