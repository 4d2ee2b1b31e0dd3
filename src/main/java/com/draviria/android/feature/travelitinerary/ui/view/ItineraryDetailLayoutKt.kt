/*
 * Lets data binding assign an itinerary to ItineraryDetailLayout through an XML attribute,
 * ignoring null so the layout keeps its current content.
 */
@file:JvmName("ItineraryDetailLayoutKt")

package com.draviria.android.feature.travelitinerary.ui.view

import androidx.databinding.BindingAdapter
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryVisual

@BindingAdapter("itineraryDetailVisual")
fun bindItineraryDetailLayoutItineraryDetailVisual(layout: ItineraryDetailLayout, visual: ItineraryVisual?) {
    if (visual == null) return

    layout.visual = visual
}
