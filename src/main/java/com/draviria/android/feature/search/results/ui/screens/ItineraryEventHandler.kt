/*
 * Adapts a ClassicResultsViewModel and a Context into an ItineraryEvent callback, so each
 * invocation hands the event to handeItineraryEvent together with both.
 */
package com.draviria.android.feature.search.results.ui.screens

import android.content.Context
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryEvent
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import kotlin.Unit

private class ItineraryEventHandler(
    private val classicViewModel: ClassicResultsViewModel,
    private val context: Context
) : (ItineraryEvent) -> Unit {
    override fun invoke(event: ItineraryEvent) {
        handeItineraryEvent(classicViewModel, context, event)
    }
}
