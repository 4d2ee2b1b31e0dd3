/*
 * Pairs a chosen SimplePlace with the mode it was picked in. Equality and hashing use both, so two
 * results whose places differ only in countryCode are equal.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

import com.draviria.android.shared.utils.PersistentData

class SimplePlacePickerResult(
    val place: SimplePlace,
    val mode: SimplePlacePickerMode
) : PersistentData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SimplePlacePickerResult &&
            place == other.place &&
            mode == other.mode
    }

    override fun hashCode(): Int {
        var result = place.hashCode()
        // For example, the hash is 31 times the place hash plus the mode hash.
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimplePlacePickerResult(place=$place, mode=$mode)"
    }
}
