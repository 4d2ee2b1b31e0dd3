/*
 * Converts between a JSON object with "dates", "saving", "params" and "itinerary" and a
 * TravelTip.TravelTipDateTime, using one adapter per field type taken from Moshi at construction.
 * fromJson reads the whole object, skips unknown names and gathers messages for the two required
 * fields, "params" and "itinerary". All those faults are thrown together in one JsonDataException
 * after the object is closed. toJson writes all four names in a fixed order through the same
 * adapters.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class TravelTip_TravelTipDateTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {
    public override fun toString(): String =
        "GeneratedJsonAdapter(TravelTip.TravelTipDateTime)"

    private val options: JsonReader.Options =
        JsonReader.Options.of("dates", "saving", "params", "itinerary")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter<DateRange?>(DateRange::class.java, emptySet(), "dates")

    /**
     * The boxed Integer type lets this adapter read and write null, which "saving" needs because
     * it is optional.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "saving")

    private val listOfNullableEAdapter: JsonAdapter<List<QueryParam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java),
            emptySet(), "params")

    private val travelTipItineraryAdapter: JsonAdapter<TravelTipItinerary> =
        moshi.adapter(TravelTipItinerary::class.java, emptySet(), "itinerary")

    public override fun fromJson(reader: JsonReader): Any {
        // Each failing check adds a message here; with both required names absent, {"saving":5}
        // ends with two messages joined by a newline.
        var _toIgnore: Set<String?> = emptySet()
        var dates: DateRange? = null
        var saving: Int? = null
        var params: List<QueryParam>? = null
        var itinerary: TravelTipItinerary? = null
        // Set when a required value was present but null, so it is not also reported as missing
        var paramsNull = false
        var itineraryNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dates = nullableDateRangeAdapter.fromJson(reader)
                1 -> saving = nullableIntAdapter.fromJson(reader)
                2 ->
                    params = listOfNullableEAdapter.fromJson(reader) ?: run {
                        _toIgnore += Util.unexpectedNull(
                            "params", "params",
                            reader).message
                        paramsNull = true
                        params
                    }
                // This follows the same pattern as "params": a JSON null records an
                // unexpected-null message and sets itineraryNull, and the value stays whatever an
                // earlier "itinerary" entry gave, or null.
                3 ->
                    itinerary = travelTipItineraryAdapter.fromJson(reader) ?: run {
                        _toIgnore += Util.unexpectedNull(
                            "itinerary", "itinerary",
                            reader).message
                        itineraryNull = true
                        itinerary
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (params == null && !paramsNull) {
            _toIgnore += Util.missingProperty(
                "params", "params", reader).message
        }
        // This is checked independently of "params", so a body missing both reports both instead
        // of stopping at the first.
        if (itinerary == null && !itineraryNull) {
            _toIgnore += Util.missingProperty(
                "itinerary", "itinerary", reader).message
        }
        if (_toIgnore.isNotEmpty()) {
            throw JsonDataException(_toIgnore.joinToString(separator = "\n"))
        }
        // Reached only with no messages, so both required values are non-null and neither !! can
        // throw; dates and saving pass through as read, and are null when absent.
        return TravelTip.TravelTipDateTime(
            dates = dates,
            saving = saving,
            params = params!!,
            itinerary = itinerary!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: Any?) {
        // Null is refused; callers must wrap with nullSafe to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val typedValue = value as TravelTip.TravelTipDateTime
        writer.beginObject()
        writer.name("dates")
        nullableDateRangeAdapter.toJson(writer, typedValue.dates)
        writer.name("saving")
        nullableIntAdapter.toJson(writer, typedValue.saving)
        writer.name("params")
        listOfNullableEAdapter.toJson(writer, typedValue.params)
        writer.name("itinerary")
        travelTipItineraryAdapter.toJson(writer, typedValue.itinerary)
        writer.endObject()
    }
}
