/*
 * Checks List<Passenger>.isSandbox. It is true when some passenger's name and surname are both
 * "test" in any case. It is false for real names, for a passenger with only one of the two, and
 * for an empty list.
 */
package com.draviria.android.booking.model.bookflight

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The old booking's sandbox rule: a booking with the test traveller goes to the sandbox.
 */
class PassengerSandboxTest {

    private fun passenger(name: String?, surname: String?) = Passenger().also {
        it.name = name
        it.surname = surname
    }

    @Test
    fun `a booking with the test traveller is a sandbox booking, whatever the case`() {
        assertTrue(listOf(passenger("Jan", "Novak"), passenger("TEST", "test")).isSandbox())
    }

    @Test
    fun `a real traveller, a half test name or no passengers make no sandbox booking`() {
        assertFalse(listOf(passenger("Jan", "Novak")).isSandbox())
        // Neither passenger has both parts: "Test" with "Novak", and a null name with "test".
        assertFalse(listOf(passenger("Test", "Novak"), passenger(null, "test")).isSandbox())
        assertFalse(emptyList<Passenger>().isSandbox())
    }
}
