/*
 * Mutable display record for one luggage line: its type, count, dimensions, weight, description
 * and icon. The nested enum maps each type to a drawable and a localized label, and parses raw
 * type strings. increaseCountBy keeps count and its printed form in step. Records sort by the
 * enum's declaration order.
 */
package com.draviria.android.managemybooking.model.ui

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import java.util.Locale
import timber.log.Timber

data class MmbLuggageVisual(
    var type: LuggageType = LuggageType.PERSONAL_ITEM,
    var typeName: String = "",
    var count: Int = 0,
    var countString: String = "",
    var height: Int = 0,
    var width: Int = 0,
    var length: Int = 0,
    var weight: Int = 0,
    var description: String = "",
    var iconDrawable: Int = 0
) : JsonObject(), Comparable<MmbLuggageVisual> {
    /**
     * Declaration order is the sort order used by compareTo, so reordering entries changes how
     * records sort.
     */
    enum class LuggageType {
        PERSONAL_ITEM,
        CABIN_BAG,
        CHECKED_BAG,
        STROLLER,
        NO_BAGS,
        UNKNOWN;

        val icon: Int
            get() = when (this) {
                PERSONAL_ITEM -> R.drawable.orbit_icon_baggage_personal_item_small_secondary
                CABIN_BAG -> R.drawable.orbit_icon_baggage_cabin_small_secondary
                CHECKED_BAG -> R.drawable.orbit_icon_baggage_checked_small_secondary
                STROLLER -> R.drawable.orbit_icon_child_friendly_small_secondary
                NO_BAGS -> R.drawable.orbit_icon_baggage_checked_none_small_secondary
                else -> {
                    Timber.e("iconDrawable(): unknown type: %s", name)
                    R.drawable.orbit_icon_question_circle_small_secondary
                }
            }

        fun value(resources: ResourcesHelper): String {
            return when (this) {
                PERSONAL_ITEM -> resources.getString(R.string.mobile_mmb_passengers_personal_item)
                CABIN_BAG -> resources.getString(R.string.mobile_mmb_passengers_cabin_bag)
                CHECKED_BAG -> resources.getString(R.string.mobile_mmb_passengers_checked_bag)
                STROLLER -> resources.getString(R.string.booking_global_stroller)
                NO_BAGS -> resources.getString(R.string.mobile_mmb_passengers_no_bags)
                else -> {
                    Timber.e("value(): unknown type: %s", name)
                    "unknown"
                }
            }
        }

        companion object {
            fun fromString(value: String?): LuggageType {
                // Matching ignores case through Locale.ROOT, and null becomes UNKNOWN; "hold_bag"
                // is an alias for CHECKED_BAG, and no input yields STROLLER or NO_BAGS.
                return when (value?.lowercase(Locale.ROOT)) {
                    "cabin_bag" -> CABIN_BAG
                    "checked_bag", "hold_bag" -> CHECKED_BAG
                    "personal_item" -> PERSONAL_ITEM
                    else -> UNKNOWN
                }
            }
        }
    }

    fun increaseCountBy(value: Int) {
        // Negative values are not rejected; for example, count 2 plus 1 gives count 3 and
        // countString "3×".
        count += value
        countString = "$count\u00D7"
    }

    /**
     * Only type is compared, so two records of the same type compare as 0 even when their counts
     * differ.
     */
    override fun compareTo(other: MmbLuggageVisual) = type.ordinal.compareTo(other.type.ordinal)
}
