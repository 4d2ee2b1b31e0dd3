/*
 * Checks the URL helpers for bundled country flags and for remote place and airline images.
 * Country codes in either case map to lower-case asset names, and some territories reuse another
 * country's flag. A revision suffix is added only when it is positive.
 */
package com.draviria.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ImageUtilsTest {

    @Test
    fun `territories without a flag of their own show the flag they share`() {
        assertEquals("file:///android_asset/country_flags/us.png", formatCountryFlagUrl("UM"))
        assertEquals("file:///android_asset/country_flags/nl.png", formatCountryFlagUrl("bq"))
        assertEquals("file:///android_asset/country_flags/no.png", formatCountryFlagUrl("SJ"))
        assertEquals("file:///android_asset/country_flags/fr.png", formatCountryFlagUrl("re"))
        assertEquals("file:///android_asset/country_flags/cz.png", formatCountryFlagUrl("CZ"))
    }

    @Test
    fun `an empty country code shows the unknown flag and omitPrefix gives an asset path`() {
        assertEquals("country_flags/unknown.png", formatCountryFlagUrl("", omitPrefix = true))
    }

    @Test
    fun `only a positive revision is appended to image urls`() {
        assertTrue(formatPlaceImageUrl("prague_cz", rc = 2).endsWith("/prague_cz-rc2.webp"))
        assertTrue(formatPlaceImageUrl("prague_cz", rc = 0).endsWith("/prague_cz.webp"))
        assertTrue(formatAirlineImageUrl("FR", rc = -1).endsWith("/FR.png"))
    }
}
