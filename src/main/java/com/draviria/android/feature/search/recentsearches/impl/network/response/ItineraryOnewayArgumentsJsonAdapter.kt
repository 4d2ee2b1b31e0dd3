/*
 * Converts ItineraryOnewayArguments to and from a JSON object with Moshi's streaming reader and
 * writer. The constructor looks up two nested adapters once: one serves both source and
 * destination, the other both date ranges. fromJson reads keys into locals by matching them
 * against a fixed name table, so keys may arrive in any order and absent ones stay null. For a
 * non-null value, toJson always writes all four keys in declaration order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ItineraryOnewayArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItineraryOnewayArguments>() {
    /**
     * Each position here is the index selectName returns for that key, so it must match the when
     * branches in fromJson; reordering this list without renumbering them would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "destination",
            "outboundDepartureDate", "outboundArrivalDate")

    private val idsAndSlugsAdapter: JsonAdapter<IdsAndSlugs?> =
            moshi.adapter(IdsAndSlugs::class.java, emptySet(), "source")

    private val dateRangeAdapter: JsonAdapter<DateRange?> =
            moshi.adapter(DateRange::class.java, emptySet(), "outboundDepartureDate")

    public override fun fromJson(reader: JsonReader): ItineraryOnewayArguments? {
        var source: IdsAndSlugs? = null
        var destination: IdsAndSlugs? = null
        var outboundDepartureDate: DateRange? = null
        var outboundArrivalDate: DateRange? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, so an object with two source entries keeps
        // the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = idsAndSlugsAdapter.fromJson(reader)
                1 -> destination = idsAndSlugsAdapter.fromJson(reader)
                2 -> outboundDepartureDate = dateRangeAdapter.fromJson(reader)
                3 -> outboundArrivalDate = dateRangeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value moves past an unrecognised key whatever
                    // its shape, even a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItineraryOnewayArguments(
                source = source,
                destination = destination,
                outboundDepartureDate = outboundDepartureDate,
                outboundArrivalDate = outboundArrivalDate)
    }

    public override fun toJson(writer: JsonWriter, value: ItineraryOnewayArguments?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        idsAndSlugsAdapter.toJson(writer, value.source)
        writer.name("destination")
        idsAndSlugsAdapter.toJson(writer, value.destination)
        writer.name("outboundDepartureDate")
        dateRangeAdapter.toJson(writer, value.outboundDepartureDate)
        writer.name("outboundArrivalDate")
        dateRangeAdapter.toJson(writer, value.outboundArrivalDate)
        writer.endObject()
    }

    /**
     * A capacity of 46 equals the output length: 21 characters for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ItineraryOnewayArguments").append(')')
    }
}
