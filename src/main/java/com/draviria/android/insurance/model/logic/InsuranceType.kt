/*
 * Lists the insurance tiers. Moshi maps unknown JSON names to NONE through the fallback
 * annotation, and fromString falls back to NONE in the same way for free text.
 */
package com.draviria.android.insurance.model.logic

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.evtevia.skypicker.extension.jsonNameValue
import java.util.Locale

@FallbackEnum(name = "NONE")
enum class InsuranceType {
    @Json(name = "travel_plus") TRAVEL_PLUS,
    @Json(name = "travel_basic") TRAVEL_BASIC,
    NONE,
    NOT_SELECTED;

    companion object {

        /**
         * Matching is case-insensitive, so "SkyGold" resolves to TRAVEL_PLUS.
         */
        fun fromString(value: String): InsuranceType = when (value.lowercase(Locale.ROOT)) {
            TRAVEL_PLUS.jsonNameValue -> TRAVEL_PLUS
            "travelplus", "skygold" -> TRAVEL_PLUS
            TRAVEL_BASIC.jsonNameValue -> TRAVEL_BASIC
            "travelbasic", "skysilver" -> TRAVEL_BASIC
            "none" -> NONE
            "not_selected" -> NOT_SELECTED
            else -> NONE
        }
    }
}
