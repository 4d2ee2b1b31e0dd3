/*
 * Converts ItineraryReturnArguments to and from a JSON object using Moshi's streaming API. Three
 * nested adapters are obtained once per instance: one for both endpoints, one shared by all four
 * date ranges, and one for nightsCount. fromJson collects each recognised key into a local and
 * builds the result only after the closing brace, so absent keys leave their fields null. toJson
 * writes all seven keys in declaration order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ItineraryReturnArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItineraryReturnArguments>() {
    /**
     * Index i in this table is the value selectName yields for that key, which ties
     * "inboundArrivalDate" to branch 5 and "nightsCount" to branch 6; the table and the branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "destination",
            "outboundDepartureDate", "outboundArrivalDate", "inboundDepartureDate",
            "inboundArrivalDate", "nightsCount")

    private val idsAndSlugsAdapter: JsonAdapter<IdsAndSlugs?> =
            moshi.adapter(IdsAndSlugs::class.java, emptySet(), "source")

    /**
     * One DateRange adapter is reused for all four date fields because they share a single type.
     */
    private val dateRangeAdapter: JsonAdapter<DateRange?> =
            moshi.adapter(DateRange::class.java, emptySet(), "outboundDepartureDate")

    private val rangeAdapter: JsonAdapter<Range?> =
            moshi.adapter(Range::class.java, emptySet(), "nightsCount")

    public override fun fromJson(reader: JsonReader): ItineraryReturnArguments? {
        var source: IdsAndSlugs? = null
        var destination: IdsAndSlugs? = null
        var outboundDepartureDate: DateRange? = null
        var outboundArrivalDate: DateRange? = null
        var inboundDepartureDate: DateRange? = null
        var inboundArrivalDate: DateRange? = null
        var nightsCount: Range? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = idsAndSlugsAdapter.fromJson(reader)
                1 -> destination = idsAndSlugsAdapter.fromJson(reader)
                2 -> outboundDepartureDate = dateRangeAdapter.fromJson(reader)
                3 -> outboundArrivalDate = dateRangeAdapter.fromJson(reader)
                4 -> inboundDepartureDate = dateRangeAdapter.fromJson(reader)
                5 -> inboundArrivalDate = dateRangeAdapter.fromJson(reader)
                6 -> nightsCount = rangeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A result of -1 means the key is not in the table; both its name and its
                    // value are skipped, so parsing continues at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is built only after endObject, once every key has been read; a key seen twice
        // keeps its last value.
        reader.endObject()
        return ItineraryReturnArguments(
                source = source,
                destination = destination,
                outboundDepartureDate = outboundDepartureDate,
                outboundArrivalDate = outboundArrivalDate,
                inboundDepartureDate = inboundDepartureDate,
                inboundArrivalDate = inboundArrivalDate,
                nightsCount = nightsCount)
    }

    public override fun toJson(writer: JsonWriter, value: ItineraryReturnArguments?) {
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
        writer.name("inboundDepartureDate")
        dateRangeAdapter.toJson(writer, value.inboundDepartureDate)
        writer.name("inboundArrivalDate")
        dateRangeAdapter.toJson(writer, value.inboundArrivalDate)
        writer.name("nightsCount")
        rangeAdapter.toJson(writer, value.nightsCount)
        writer.endObject()
    }

    /**
     * The 46-character capacity fits the result exactly: 21 prefix characters, 24 for the class
     * name, and the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ItineraryReturnArguments").append(')')
    }
}
