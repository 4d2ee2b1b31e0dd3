/*
 * Maps the Combinations object between JSON and Kotlin, where the JSON key "hold_bag" becomes the
 * property holdBagCombinations. The list is read and written by a List<Combination> adapter from
 * the supplied Moshi, which relies on the Combination adapter for each element. Unknown keys are
 * skipped, and a missing "hold_bag" leaves the property null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaggagesResponse_Available_CombinationsJsonAdapter(moshi: Moshi) : JsonAdapter<BaggagesResponse.Available.Combinations>() {

    /**
     * This must hold the JSON spelling hold_bag, not the Kotlin property name, or selectName would
     * never match it.
     */
    private val options = JsonReader.Options.of("hold_bag")
    /**
     * The final argument, holdBagCombinations, is the property name Moshi uses when it reports on
     * this lookup; it is not a JSON key.
     */
    private val nullableListOfNullableEAdapter =
        moshi.adapter<List<BaggagesResponse.Available.Combinations.Combination>>(
            Types.newParameterizedType(
                List::class.java, BaggagesResponse.Available.Combinations.Combination::class.java
            ),
            emptySet(),
            "holdBagCombinations"
        )

    override fun fromJson(reader: JsonReader): BaggagesResponse.Available.Combinations? {
        val missingProperties = emptySet<Any>()

        var holdBagCombinations: List<BaggagesResponse.Available.Combinations.Combination>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For "hold_bag":[{"indices":[0]},{"indices":[1,2]}], this gives a two-element
                // list, each element built by the Combination adapter.
                0 -> holdBagCombinations = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return BaggagesResponse.Available.Combinations(
            holdBagCombinations = holdBagCombinations
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggagesResponse.Available.Combinations?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // The list is written under the JSON name again, so the output reads back through the same
        // options.
        writer.name("hold_bag")
        nullableListOfNullableEAdapter.toJson(writer, value.holdBagCombinations)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("BaggagesResponse.Available.Combinations")
            append(')')
        }
}
