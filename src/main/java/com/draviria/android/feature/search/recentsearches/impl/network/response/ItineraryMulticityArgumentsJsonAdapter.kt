/*
 * Converts ItineraryMulticityArguments to and from JSON with Moshi. The constructor fetches one
 * delegate adapter per property type from the given Moshi instance, and properties that share a
 * type reuse the same adapter. fromJson walks the object's keys once, matches each against a fixed
 * name table and hands the value to the matching delegate. It then builds the data class from
 * whatever was collected. toJson writes the same nine names in the same order through the same
 * delegates.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet

class ItineraryMulticityArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItineraryMulticityArguments>() {

    /**
     * Key order here fixes the index that selectName returns, so the branches in fromJson must
     * list the same names at the same positions; reordering one without the other would assign
     * values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "destination",
            "outboundDepartureDate", "outboundArrivalDate", "nightsCount", "maxStopsCount",
            "stopoverTime", "outbound", "allowOvernightStopover")

    /**
     * Shared by source and destination; the last argument names the property for lookup error
     * messages.
     */
    private val nullableIdsAndSlugsAdapter: JsonAdapter<IdsAndSlugs?> =
        moshi.adapter(IdsAndSlugs::class.java, emptySet(), "source")

    /**
     * Shared by both outbound date properties.
     */
    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "outboundDepartureDate")

    /**
     * Shared by nightsCount and stopoverTime.
     */
    private val nullableRangeAdapter: JsonAdapter<Range?> =
        moshi.adapter(Range::class.java, emptySet(), "nightsCount")

    /**
     * javaObjectType requests the boxed Integer adapter rather than the primitive one, so a JSON
     * null comes back as null instead of failing; the Boolean adapter below does the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxStopsCount")

    private val nullableItineraryFilterDateTimeArgumentsAdapter:
            JsonAdapter<ItineraryFilterDateTimeArguments?> =
            moshi.adapter(ItineraryFilterDateTimeArguments::class.java, emptySet(), "outbound")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowOvernightStopover")

    @Suppress("NullableBooleanElvis")
    override fun fromJson(reader: JsonReader): ItineraryMulticityArguments? {
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        // Every property starts as null, which is also its final value when the key is missing
        // from the input.
        var source: IdsAndSlugs? = null
        var destination: IdsAndSlugs? = null
        var outboundDepartureDate: DateRange? = null
        var outboundArrivalDate: DateRange? = null
        var nightsCount: Range? = null
        var maxStopsCount: Int? = null
        var stopoverTime: Range? = null
        var outbound: ItineraryFilterDateTimeArguments? = null
        var allowOvernightStopover: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. A
            // key that appears twice is read twice and the later value wins. An explicit JSON null
            // stores null, the same result as an absent key.
            when (reader.selectName(options)) {
                0 -> source = nullableIdsAndSlugsAdapter.fromJson(reader)
                1 -> destination = nullableIdsAndSlugsAdapter.fromJson(reader)
                2 -> outboundDepartureDate = nullableDateRangeAdapter.fromJson(reader)
                3 -> outboundArrivalDate = nullableDateRangeAdapter.fromJson(reader)
                4 -> nightsCount = nullableRangeAdapter.fromJson(reader)
                5 -> maxStopsCount = nullableIntAdapter.fromJson(reader)
                6 -> stopoverTime = nullableRangeAdapter.fromJson(reader)
                7 -> outbound = nullableItineraryFilterDateTimeArgumentsAdapter.fromJson(reader)
                8 -> allowOvernightStopover = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, must be
                    // consumed, or the next hasNext would see a leftover token.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For {"maxStopsCount":2,"extra":true} this yields maxStopsCount = 2; the unknown key is
        // dropped and the other eight properties are null.
        return ItineraryMulticityArguments(
                source = source,
                destination = destination,
                outboundDepartureDate = outboundDepartureDate,
                outboundArrivalDate = outboundArrivalDate,
                nightsCount = nightsCount,
                maxStopsCount = maxStopsCount,
                stopoverTime = stopoverTime,
                outbound = outbound,
                allowOvernightStopover = allowOvernightStopover
        )
    }

    /**
     * Only a non-null value can be written here; a null argument throws at once, before anything
     * reaches the writer.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryMulticityArguments?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine names are written in a fixed order. For a null property the delegate writes a
        // JSON null, which JsonWriter drops together with its name unless serializeNulls is
        // enabled on the writer.
        writer.beginObject()
        writer.name("source")
        nullableIdsAndSlugsAdapter.toJson(writer, value.source)
        writer.name("destination")
        nullableIdsAndSlugsAdapter.toJson(writer, value.destination)
        writer.name("outboundDepartureDate")
        nullableDateRangeAdapter.toJson(writer, value.outboundDepartureDate)
        writer.name("outboundArrivalDate")
        nullableDateRangeAdapter.toJson(writer, value.outboundArrivalDate)
        writer.name("nightsCount")
        nullableRangeAdapter.toJson(writer, value.nightsCount)
        writer.name("maxStopsCount")
        nullableIntAdapter.toJson(writer, value.maxStopsCount)
        writer.name("stopoverTime")
        nullableRangeAdapter.toJson(writer, value.stopoverTime)
        writer.name("outbound")
        nullableItineraryFilterDateTimeArgumentsAdapter.toJson(writer, value.outbound)
        writer.name("allowOvernightStopover")
        nullableBooleanAdapter.toJson(writer, value.allowOvernightStopover)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ItineraryMulticityArguments)"
}
