package com.draviria.android.booking.model.bookflight

import org.junit.Assert.assertEquals
import org.junit.Test

class TripInfoCabinClassesTest {

    private fun route(fareCategory: String?) = TripInfo.Route().apply { cabinClass = fareCategory }

    @Test
    fun everyRoutesFareCategoryIsNamedOnceAndUnknownOnesAreSkipped() {
        val trip = TripInfo().apply {
            outboundRoutes.addAll(listOf(route("M"), route("C"), route("M")))
            inboundRoutes.addAll(listOf(route("F"), route(null), route("X")))
        }

        assertEquals(listOf("Economy", "Business", "First Class"), trip.cabinClassesEventRepresentation)
        assertEquals(emptyList<String>(), TripInfo().cabinClassesEventRepresentation)
    }
}
