package com.evtevia.skypicker.model.booking.network

import org.junit.Assert.assertEquals
import org.junit.Test

class BookingDetailTest {

    @Test
    fun aDetailBuiltFromASummaryKeepsItsPassThroughFlag() {
        val summary = BookingSummary().apply { is_passthrough = true }

        val detail = BookingDetail(summary)

        assertEquals(true, detail.is_passthrough)
    }
}
