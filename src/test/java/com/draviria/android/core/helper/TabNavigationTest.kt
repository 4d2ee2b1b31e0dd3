package com.draviria.android.core.helper

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The old MMB detail's arguments as the running detail takes them: source by name, none when it has no twin. */
class TabNavigationTest {

    @Test
    fun oldDetailArgumentsForTheRunningDetail() {
        val arguments = ManageMyBookingDetailViewModel.Arguments(bookingId = 42, authToken = "token", source = Source.THANK_YOU_PAGE)
            .toMmbDetailArguments()

        assertEquals(42, arguments.bookingId)
        assertEquals("token", arguments.authToken)
        assertEquals("THANK_YOU_PAGE", arguments.source?.name)
        assertNull(arguments.deeplink)
        assertNull(ManageMyBookingDetailViewModel.Arguments(source = Source.MESSAGES).toMmbDetailArguments().source)
    }
}
