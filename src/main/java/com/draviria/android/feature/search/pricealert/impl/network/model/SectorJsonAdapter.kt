/*
 * Converts a Sector to and from a JSON object keyed departureAt, arrivalAt, duration and
 * numberOfStopovers, using TripTime and Int adapters taken from the given Moshi. Reading stores
 * each value in a local. It also clears a bit in a mask when either TripTime key is seen, then
 * picks a constructor call that leaves any unseen TripTime parameter to Sector's defaults. Writing
 * emits all four keys in fixed order, null values included.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SectorJsonAdapter(moshi: Moshi) : JsonAdapter<Sector>() {
    /**
     * Name order fixes the indices selectName returns, 0 through 3, which the when branches in
     * fromJson match; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("departureAt", "arrivalAt", "duration", "numberOfStopovers")

    private val nullableTripTimeAdapter: JsonAdapter<TripTime?> = moshi
        .adapter(TripTime::class.java, emptySet(), "departureAt")

    /**
     * Uses the boxed Integer type, so one adapter serves both duration and numberOfStopovers and
     * can yield null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi
        .adapter(Int::class.javaObjectType, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): Sector {
        var departureAt: TripTime? = null
        var arrivalAt: TripTime? = null
        var duration: Int? = null
        var numberOfStopovers: Int? = null
        // All bits start set; bit 0 is cleared once departureAt is read and bit 1 once arrivalAt
        // is read, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    departureAt = nullableTripTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    arrivalAt = nullableTripTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                // Duration and stopovers touch no mask bit, so a missing key and an explicit null
                // both end up as null.
                2 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    numberOfStopovers = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4 (...11111100), so this branch runs only when both
        // TripTime keys were present.
        if (mask0 == -4) {
            return Sector(
                departureAt = departureAt,
                arrivalAt = arrivalAt,
                duration = duration,
                numberOfStopovers = numberOfStopovers,
            )
        }
        // Properties missing from the JSON fall back to the constructor defaults.
        return when {
            (mask0 and 0x00000001) == 0 -> Sector(
                departureAt = departureAt,
                duration = duration,
                numberOfStopovers = numberOfStopovers,
            )

            (mask0 and 0x00000002) == 0 -> Sector(
                arrivalAt = arrivalAt,
                duration = duration,
                numberOfStopovers = numberOfStopovers,
            )

            else -> Sector(
                duration = duration,
                numberOfStopovers = numberOfStopovers,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Sector?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departureAt")
        nullableTripTimeAdapter.toJson(writer, value.departureAt)
        writer.name("arrivalAt")
        nullableTripTimeAdapter.toJson(writer, value.arrivalAt)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("numberOfStopovers")
        nullableIntAdapter.toJson(writer, value.numberOfStopovers)
        writer.endObject()
    }

    /**
     * 29 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Sector").append(')')
    }
}
