/*
 * Header summary with cabin class, passenger count and bag count as preformatted strings, plus
 * flags for which parts show and how they behave.
 */
package com.draviria.android.search.travelresults.viewmodel

data class HeaderPassengersBagsVisual(
    val cabinClass: String,
    val passengerCount: String,
    val bagsCount: String,
    val isCabinClassVisible: Boolean,
    val isPassengersBagsGroupVisible: Boolean,
    val isModifyButtonVisible: Boolean,
    val isHeaderDateListenerEnabled: Boolean,
    val isHeaderFieldsNewFormat: Boolean
)
