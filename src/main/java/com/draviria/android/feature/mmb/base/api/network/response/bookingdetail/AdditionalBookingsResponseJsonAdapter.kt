/*
 * Moshi adapter that reads and writes AdditionalBookingsResponse by passing each of its two fields
 * to an adapter taken from the Moshi instance at construction. fromJson walks the object once,
 * matches each key against a prebuilt options table, and builds the response at the end. toJson
 * writes both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class AdditionalBookingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionalBookingsResponse>() {
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdditionalBookingsResponse").append(')')
    }

    /**
     * Position matters: selectName returns 0 for details and 1 for paid, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "paid")

    
    /**
     * Resolved once here, the parameterized List<DetailSegment> type makes Moshi supply a list
     * adapter for that element type.
     */
    private val nullableListOfAdditionalBookingsResponseDetailSegmentAdapter:
            JsonAdapter<List<AdditionalBookingsResponse.DetailSegment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdditionalBookingsResponse.DetailSegment::class.java
            ),
            emptySet(),
            "details"
        )

    private val nullablePaidSegmentAdapter: JsonAdapter<AdditionalBookingsResponse.PaidSegment?> =
        moshi.adapter(
            AdditionalBookingsResponse.PaidSegment::class.java,
            emptySet(),
            "paid"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AdditionalBookingsResponse {
        val localErrors: MutableSet<String> = mutableSetOf()

        var detailsValue: List<AdditionalBookingsResponse.DetailSegment>? = null

        // Records whether the key appeared, which separates an explicit null from an absent key,
        // though both end as null below.
        var isNullable0Set: Boolean = false

        var paidValue: AdditionalBookingsResponse.PaidSegment? = null

        var isNullable1Set: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    detailsValue = nullableListOfAdditionalBookingsResponseDetailSegmentAdapter.fromJson(reader)
                    isNullable0Set = true
                }
                1 -> {
                    paidValue = nullablePaidSegmentAdapter.fromJson(reader)
                    isNullable1Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next key, so unknown
                    // fields are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key resolves to null, so an empty object {} yields
        // AdditionalBookingsResponse(null, null).
        return AdditionalBookingsResponse(
            details = if (isNullable0Set) {
                detailsValue
            } else {
                null /* not present */
            },
            paid = if (isNullable1Set) {
                paidValue
            } else {
                null /* not present */
            }
        ).apply {
            if (localErrors.isNotEmpty()) {
                throw JsonDataException(localErrors.joinToString("\n"))
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AdditionalBookingsResponse?) {
        // A null value throws here, and wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        // Each key is written even when its property is null, and the field adapter handles the
        // value.
        nullableListOfAdditionalBookingsResponseDetailSegmentAdapter.toJson(writer, value.details)
        writer.name("paid")
        nullablePaidSegmentAdapter.toJson(writer, value.paid)
        writer.endObject()
    }
}
