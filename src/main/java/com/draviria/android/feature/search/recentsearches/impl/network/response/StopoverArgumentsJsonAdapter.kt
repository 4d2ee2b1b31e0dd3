/*
 * Maps the JSON object form of StopoverArguments to and from the Kotlin class, with all ten of its
 * properties optional. fromJson walks the object's keys, matches each one against the fixed
 * options table and hands the value to a delegate adapter that Moshi supplies once, at
 * construction. toJson writes all ten keys in a fixed order through the same delegates. Properties
 * of the same type share one delegate, and the adapter keeps no per-call state beyond these
 * delegates.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StopoverArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<StopoverArguments>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson depend on that order; for example the key "dates" yields 2 and lands in the dates
     * variable. Reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location",
            "nightsCount", "dates", "departureMaxStopsCount", "arrivalMaxStopsCount",
            "arrivalDays", "departureDays", "departureHours", "arrivalHours", "forceContinuity")

    private val nullableIdsAndSlugsAdapter: JsonAdapter<IdsAndSlugs?> =
        moshi.adapter(IdsAndSlugs::class.java, emptySet(), "location")

    /**
     * Reused for nightsCount, departureHours and arrivalHours, since all three hold a Range.
     */
    private val nullableRangeAdapter: JsonAdapter<Range?> =
        moshi.adapter(Range::class.java, emptySet(), "nightsCount")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "dates")

    /**
     * Requests the boxed Integer type so the value can be a Kotlin null; serves both
     * departureMaxStopsCount and arrivalMaxStopsCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "departureMaxStopsCount")

    /**
     * Decodes a JSON array of DayName for both arrivalDays and departureDays.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<DayName>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DayName::class.java),
            emptySet(), "arrivalDays")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceContinuity")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StopoverArguments").append(')')
    }

    /**
     * Each property starts as null and keeps that value if its key is absent. A repeated key
     * overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): StopoverArguments {
        var location: IdsAndSlugs? = null
        var nightsCount: Range? = null
        var dates: DateRange? = null
        var departureMaxStopsCount: Int? = null
        var arrivalMaxStopsCount: Int? = null
        var arrivalDays: List<DayName>? = null
        var departureDays: List<DayName>? = null
        var departureHours: Range? = null
        var arrivalHours: Range? = null
        var forceContinuity: Boolean? = null
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = nullableIdsAndSlugsAdapter.fromJson(reader)
                1 -> nightsCount = nullableRangeAdapter.fromJson(reader)
                2 -> dates = nullableDateRangeAdapter.fromJson(reader)
                3 -> departureMaxStopsCount = nullableIntAdapter.fromJson(reader)
                4 -> arrivalMaxStopsCount = nullableIntAdapter.fromJson(reader)
                5 -> arrivalDays = nullableListOfNullableEAdapter.fromJson(reader)
                6 -> departureDays = nullableListOfNullableEAdapter.fromJson(reader)
                7 -> departureHours = nullableRangeAdapter.fromJson(reader)
                8 -> arrivalHours = nullableRangeAdapter.fromJson(reader)
                9 -> forceContinuity = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table are consumed, name and value both, so unknown
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return StopoverArguments(
            location = location,
            nightsCount = nightsCount,
            dates = dates,
            departureMaxStopsCount = departureMaxStopsCount,
            arrivalMaxStopsCount = arrivalMaxStopsCount,
            arrivalDays = arrivalDays,
            departureDays = departureDays,
            departureHours = departureHours,
            arrivalHours = arrivalHours,
            forceContinuity = forceContinuity
        )
    }

    override fun toJson(writer: JsonWriter, value: StopoverArguments?) {
        // Null is rejected rather than written as JSON null; a caller that must write a null
        // StopoverArguments has to wrap this adapter with nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // All ten names are emitted even when a property is null. Whether a null value and its
        // name actually appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("location")
        nullableIdsAndSlugsAdapter.toJson(writer, value.location)
        writer.name("nightsCount")
        nullableRangeAdapter.toJson(writer, value.nightsCount)
        writer.name("dates")
        nullableDateRangeAdapter.toJson(writer, value.dates)
        writer.name("departureMaxStopsCount")
        nullableIntAdapter.toJson(writer, value.departureMaxStopsCount)
        writer.name("arrivalMaxStopsCount")
        nullableIntAdapter.toJson(writer, value.arrivalMaxStopsCount)
        writer.name("arrivalDays")
        nullableListOfNullableEAdapter.toJson(writer, value.arrivalDays)
        writer.name("departureDays")
        nullableListOfNullableEAdapter.toJson(writer, value.departureDays)
        writer.name("departureHours")
        nullableRangeAdapter.toJson(writer, value.departureHours)
        writer.name("arrivalHours")
        nullableRangeAdapter.toJson(writer, value.arrivalHours)
        writer.name("forceContinuity")
        nullableBooleanAdapter.toJson(writer, value.forceContinuity)
        writer.endObject()
    }
}
