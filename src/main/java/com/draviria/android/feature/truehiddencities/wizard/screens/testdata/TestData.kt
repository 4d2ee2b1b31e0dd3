/*
 * Supplies a fixed Places value that holds a single HiddenPath built from five literal strings.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens.testdata

import com.draviria.android.feature.truehiddencities.wizard.Places

@Suppress("MagicNumber")
object TestData {
    /**
     * The getter builds a fresh Places on each access, so callers never share one instance.
     */
    val singlePlaces: Places
        get() = Places(
            listOf(
                Places.HiddenPath(
                    "Prague",
                    "New York",
                    "San Francisco",
                    "United States",
                    "us",
                ),
            ),
        )
}
