/*
 * Reads and writes ItineraryFilterDateTimeArguments with Moshi as a JSON object with
 * departureHours, arrivalHours and days. ItinerariesFilterArguments uses this nested form for
 * inbound and outbound. Adapters are looked up once at construction. Reading accepts keys in any
 * order and leaves missing ones null, and writing goes through the three names in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ItineraryFilterDateTimeArgumentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItineraryFilterDateTimeArguments>() {
    /**
     * Positions 0 to 2 here must match fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departureHours",
        "arrivalHours", "days")

    /**
     * One Range adapter serves both departureHours and arrivalHours.
     */
    private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
        setOf(), "departureHours")

    /**
     * The parameterized type keeps the DayName element type that List::class.java alone would
     * lose.
     */
    private val nullableDayNameListAdapter: JsonAdapter<List<DayName>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DayName::class.java), setOf(), "days")

    override fun fromJson(reader: JsonReader): ItineraryFilterDateTimeArguments {
        var departureHours: Range? = null
        var arrivalHours: Range? = null
        var days: List<DayName>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> departureHours = nullableRangeAdapter.fromJson(reader)
                1 -> arrivalHours = nullableRangeAdapter.fromJson(reader)
                2 -> days = nullableDayNameListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as {"tz":"x"} is skipped along with its value, so extra
                    // fields don't stop the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItineraryFilterDateTimeArguments(
            departureHours = departureHours,
            arrivalHours = arrivalHours,
            days = days
        )
    }

    override fun toJson(writer: JsonWriter, value: ItineraryFilterDateTimeArguments?) {
        // Null is refused here instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("departureHours")
        nullableRangeAdapter.toJson(writer, value.departureHours)
        writer.name("arrivalHours")
        nullableRangeAdapter.toJson(writer, value.arrivalHours)
        writer.name("days")
        nullableDayNameListAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    /**
     * The 99 is only an initial capacity; the text is always
     * GeneratedJsonAdapter(ItineraryFilterDateTimeArguments).
     */
    public override fun toString(): String = buildString(99) {
        append("GeneratedJsonAdapter(").append("ItineraryFilterDateTimeArguments").append(')')
    }
}
