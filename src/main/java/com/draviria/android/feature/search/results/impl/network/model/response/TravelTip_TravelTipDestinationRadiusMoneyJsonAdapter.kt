/*
 * Converts between a JSON object with "radius", "location", "saving", "params" and "itinerary" and
 * a TravelTip.TravelTipDestinationRadiusMoney, using field adapters fetched once from Moshi at
 * construction. fromJson reads every name and skips those it does not know. Errors for the
 * required "params" and "itinerary" are deferred into one JsonDataException raised after the
 * object is closed, while the other three fields may be absent or null. toJson writes all five
 * names in fixed order through the same adapters.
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

public class TravelTip_TravelTipDestinationRadiusMoneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {
    public override fun toString(): String =
        "GeneratedJsonAdapter(TravelTip.TravelTipDestinationRadiusMoney)"

    /**
     * The order of names sets the indices that the when in fromJson matches: 0 radius, 1 location,
     * 2 saving, 3 params, 4 itinerary, and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("radius", "location",
            "saving", "params", "itinerary")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "radius")

    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
        moshi.adapter<LocationWithGps?>(LocationWithGps::class.java, emptySet(), "location")

    /**
     * Here "saving" is decoded as a nullable Money object rather than a number.
     */
    private val nullableMoneyAdapter: JsonAdapter<Money?> =
        moshi.adapter<Money?>(Money::class.java, emptySet(), "saving")

    private val listOfNullableEAdapter: JsonAdapter<List<QueryParam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java),
            emptySet(), "params")

    private val travelTipItineraryAdapter: JsonAdapter<TravelTipItinerary> =
        moshi.adapter(TravelTipItinerary::class.java, emptySet(), "itinerary")

    public override fun fromJson(reader: JsonReader): Any {
        // Messages wait until the end: {"params":null} yields an unexpected-null message for
        // "params" plus a missing-property one for "itinerary", both thrown together as two
        // newline-separated lines.
        var _toIgnore: Set<String?> = emptySet()
        var radius: Int? = null
        var location: LocationWithGps? = null
        var saving: Money? = null
        var params: List<QueryParam>? = null
        var itinerary: TravelTipItinerary? = null
        // Set when a required value was present but null, so it is not also reported as missing
        var paramsNull = false
        var itineraryNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> radius = nullableIntAdapter.fromJson(reader)
                1 -> location = nullableLocationWithGpsAdapter.fromJson(reader)
                2 -> saving = nullableMoneyAdapter.fromJson(reader)
                3 ->
                    params = listOfNullableEAdapter.fromJson(reader) ?: run {
                        _toIgnore += Util.unexpectedNull(
                            "params", "params",
                            reader).message
                        paramsNull = true
                        params
                    }
                // A JSON null records its message and sets itineraryNull, so the missing-property
                // check below does not report the same field twice.
                4 ->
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
        // Absent and null are kept apart: only a name never seen adds a missing-property message,
        // because a null value was already reported when it was read.
        if (params == null && !paramsNull) {
            _toIgnore += Util.missingProperty(
                "params", "params", reader).message
        }
        if (itinerary == null && !itineraryNull) {
            _toIgnore += Util.missingProperty(
                "itinerary", "itinerary", reader).message
        }
        if (_toIgnore.isNotEmpty()) {
            throw JsonDataException(_toIgnore.joinToString(separator = "\n"))
        }
        // Reached only when no message was recorded, so params and itinerary are both non-null;
        // radius, location and saving stay null when absent.
        return TravelTip.TravelTipDestinationRadiusMoney(
            radius = radius,
            location = location,
            saving = saving,
            params = params!!,
            itinerary = itinerary!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: Any?) {
        // Null is refused; callers must wrap this adapter with nullSafe to write a null value.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A value of any other type fails this cast with a ClassCastException before anything is
        // written.
        val typedValue = value as TravelTip.TravelTipDestinationRadiusMoney
        writer.beginObject()
        writer.name("radius")
        nullableIntAdapter.toJson(writer, typedValue.radius)
        writer.name("location")
        nullableLocationWithGpsAdapter.toJson(writer, typedValue.location)
        writer.name("saving")
        nullableMoneyAdapter.toJson(writer, typedValue.saving)
        writer.name("params")
        listOfNullableEAdapter.toJson(writer, typedValue.params)
        writer.name("itinerary")
        travelTipItineraryAdapter.toJson(writer, typedValue.itinerary)
        writer.endObject()
    }
}
