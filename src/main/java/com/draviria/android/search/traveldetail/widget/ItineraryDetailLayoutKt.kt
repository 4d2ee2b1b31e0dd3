/*
 * Lets callers pass a nullable visual, ignoring null.
 */
@file:JvmName("ItineraryDetailLayoutKt")

package com.draviria.android.search.traveldetail.widget

import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual

fun ItineraryDetailLayout.setItineraryDetailVisual(visual: ItineraryDetailVisual?) {
    // Null keeps the current visual and children.
    visual?.let { this.itineraryDetailVisual = it }
}
