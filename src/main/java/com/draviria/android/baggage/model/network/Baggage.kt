/*
 * Models a baggage allowance read from JSON by Moshi. It holds bag definitions and combinations,
 * each split into hold and hand lists, and derives flags about what an adult passenger may bring.
 * Every flag scans the definitions and filters them by category, price and conditions. The two
 * category lookups route a category string to those flags. The nested Adapter runs before the
 * generated adapter and returns null for any value that is not a JSON object.
 */
package com.draviria.android.baggage.model.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipArray
import com.evtevia.skypicker.extension.skipNameAndValue

@JsonClass(generateAdapter = true)
data class Baggage(
    val combinations: BaggageCombinations? = null,
    val definitions: BaggageDefinitions? = null
) : JsonObject() {

    val hasPersonalBag: Boolean
        get() = definitions?.handBags?.any {
            // The `!= false` test also counts a bag when conditions or passengerGroups is null.
            // For example, null conditions gives `null != false`, which is true. Only a present
            // group list without "adult" excludes the bag.
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
                    it.category == PERSONAL_ITEM
        } ?: false

    val hasFreePersonalBag: Boolean
        get() = definitions?.handBags?.any {
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
            it.category == PERSONAL_ITEM && Price.isZero(it.price) // is free
        } ?: false

    val hasCabinBag: Boolean
        get() = definitions?.handBags?.any {
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
            it.category == CABIN_BAG
        } ?: false

    /**
     * Besides a zero price, a free cabin bag needs isPriorityBoarding to be null or empty. A
     * zero-priced cabin bag that depends on priority boarding is therefore not counted as free.
     */
    val hasFreeCabinBag: Boolean
        get() = definitions?.handBags?.any {
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
            it.category == CABIN_BAG &&
            Price.isZero(it.price) && // is free
            it.conditions?.isPriorityBoarding?.isNotEmpty() != true
        } ?: false

    val hasCheckedBag: Boolean
        get() = definitions?.holdBags?.any {
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
            it.category == HOLD_BAG
        } ?: false

    val hasFreeCheckedBag: Boolean
        get() = definitions?.holdBags?.any {
            it.conditions?.passengerGroups?.contains(ADULT) != false &&
            it.category == HOLD_BAG && Price.isZero(it.price)
        } ?: false

    /**
     * Unlike the other flags, this one ignores category and passenger group. Any hand bag with a
     * non-empty priority list sets it.
     */
    val hasPriorityBoarding: Boolean
        get() = definitions?.handBags?.any {
            it.conditions?.isPriorityBoarding?.isNotEmpty() == true
        } ?: false

    /**
     * Any category other than the three constants returns false. So does null definitions or an
     * empty list, because `any` is false and the elvis falls back to false.
     */
    fun containsBagsByCategory(category: String) = when (category) {
        CABIN_BAG -> hasCabinBag
        HOLD_BAG -> hasCheckedBag
        PERSONAL_ITEM -> hasPersonalBag
        else -> false
    }

    fun containFreeBagsByCategory(category: String) = when (category) {
        CABIN_BAG -> hasFreeCabinBag
        HOLD_BAG -> hasFreeCheckedBag
        PERSONAL_ITEM -> hasFreePersonalBag
        else -> false
    }

    /**
     * Missing keys default to empty lists, so the flags need no null check below definitions
     * itself.
     */
    @JsonClass(generateAdapter = true)
    data class BaggageDefinitions(
        @Json(name = "hold_bag")
        val holdBags: List<BagDefinition> = emptyList(),
        @Json(name = "hand_bag")
        val handBags: List<BagDefinition> = emptyList()
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class BaggageCombinations(
        @Json(name = "hold_bag")
        val holdBags: List<Combination> = emptyList(),
        @Json(name = "hand_bag")
        val handBags: List<Combination> = emptyList()
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class Combination(
        val indices: List<Int> = emptyList(),
        val conditions: Conditions? = null,
        val price: Price?,
        val category: String?
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class BagDefinition(
        val category: String?,
        val price: Price?,
        val conditions: Conditions?,
        val restrictions: BagRestrictions?,
        @Json(name = "is_hold")
        val isHold: Boolean?
    ) : JsonObject() {
        /**
         * Only four fields are checked here; a null isHold still passes.
         */
        fun isValid() =
            category != null && price != null && conditions != null && restrictions != null
    }

    @JsonClass(generateAdapter = true)
    data class Conditions(
        @Json(name = "passenger_groups")
        val passengerGroups: List<String>? = null,
        @Json(name = "is_priority")
        val isPriorityBoarding: List<String>? = null
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class BagRestrictions(
        val width: Int?,
        val length: Int?,
        @Json(name = "dimensions_sum")
        val dimensionsSum: Int? = null,
        val weight: Int?,
        val height: Int?
    ) : JsonObject()

    class Adapter {

        @FromJson
        fun fromJson(reader: JsonReader, delegate: JsonAdapter<Baggage>): Baggage? {
            // Peeking does not consume the token, so the delegate still sees the whole object.
            // Arrays and other tokens are skipped so the reader stays aligned, and then null is
            // returned.
            when (reader.peek()) {
                JsonReader.Token.BEGIN_OBJECT -> return delegate.fromJson(reader)
                JsonReader.Token.BEGIN_ARRAY -> reader.skipArray()
                else -> reader.skipNameAndValue()
            }

            return null
        }

        @ToJson
        fun toJson(writer: JsonWriter, baggage: Baggage?, delegate: JsonAdapter<Baggage>) {
            // Writing goes straight to the delegate, so output matches the generated adapter.
            delegate.toJson(writer, baggage)
        }
    }

    companion object {

        /**
         * These strings are compared exactly, case included, against category and passenger group
         * values from the JSON.
         */
        const val PERSONAL_ITEM = "personal_item"
        const val CABIN_BAG = "cabin_bag"
        const val HOLD_BAG = "hold_bag"
        const val ADULT = "adult"
    }
}
