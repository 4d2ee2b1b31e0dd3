/*
 * Checks that Map.toBundle stores a Short and a ShortArray under their own Bundle types, so
 * getShort and getShortArray read them back unchanged. Robolectric supplies a working Bundle, and
 * Koin is stopped after the test.
 */
package com.evtevia.skypicker.extension

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `shorts and short arrays go into the bundle as such`() {
        val bundle = mapOf("passengers" to 2.toShort(), "seats" to shortArrayOf(1, 2)).toBundle()
        assertEquals(2.toShort(), bundle.getShort("passengers"))
        assertArrayEquals(shortArrayOf(1, 2), bundle.getShortArray("seats"))
    }
}
