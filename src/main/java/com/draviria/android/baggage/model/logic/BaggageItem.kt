/*
 * Describes a single baggage item as a JSON-mapped model: its category, and nullable measurements
 * that can be checked for completeness.
 */
package com.draviria.android.baggage.model.logic

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageItem(
    val index: Int,
    val category: BaggageCategory,
    val dimensions: BaggageDimensions,
    val isCovidWarningVisible: Boolean = false
) : JsonObject() {

    enum class BaggageCategory {
        PERSONAL_ITEM,
        CABIN_BAG,
        HOLD_BAG;

        companion object {
            /**
             * Maps only these exact lowercase strings; any other spelling or case gives null.
             */
            fun from(string: String): BaggageCategory? = when (string) {
                "personal_item" -> PERSONAL_ITEM
                "cabin_bag" -> CABIN_BAG
                "hold_bag" -> HOLD_BAG
                else -> null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class BaggageDimensions(
        val width: Int? = null,
        val length: Int? = null,
        val weight: Int? = null,
        val height: Int? = null
    ) : JsonObject() {

        /**
         * Weight is checked only here. Both properties are false as soon as any required
         * measurement is null.
         */
        val isValid: Boolean
            get() = isValidWithoutWeight && weight != null

        val isValidWithoutWeight: Boolean
            get() = width != null && length != null && height != null
    }
}
