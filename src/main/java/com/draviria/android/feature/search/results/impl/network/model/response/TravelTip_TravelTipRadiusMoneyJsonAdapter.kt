/*
 * Serializes TravelTip.TravelTipRadiusMoney to and from JSON objects with Moshi, using one adapter
 * per property, each created once in the constructor. fromJson matches keys by their position in
 * options and holds decoded values in locals. It records each problem as a message and throws them
 * all together after the object is closed. params and itinerary are required and non-null, while
 * radius, location and saving may be absent or null. toJson writes the five keys in a fixed order
 * through the same adapters.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelTip_TravelTipRadiusMoneyJsonAdapter(moshi: Moshi) :
        JsonAdapter<TravelTip.TravelTipRadiusMoney>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on
     * positions 0 to 4, so both must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("radius", "location", "saving", "params",
            "itinerary")
    /**
     * The adapter is requested for the boxed Integer type, so that it can yield the null that the
     * Int? radius holds.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "radius")
    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
            moshi.adapter(LocationWithGps::class.java, emptySet(), "location")
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(),
            "saving")
    private val listOfQueryParamAdapter: JsonAdapter<List<QueryParam>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java), emptySet(),
                    "params")
    /**
     * The itinerary type is non-null, so an explicit JSON null is turned into an error message
     * rather than a stored value.
     */
    private val travelTipItineraryAdapter: JsonAdapter<TravelTipItinerary> =
            moshi.adapter(TravelTipItinerary::class.java, emptySet(), "itinerary")

    override fun fromJson(reader: JsonReader): TravelTip.TravelTipRadiusMoney {
        var radius: Int? = null
        var location: LocationWithGps? = null
        var saving: Money? = null
        var params: List<QueryParam>? = null
        var itinerary: TravelTipItinerary? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // These two flags mark a key seen with an explicit null, so that after the loop the key is
        // not also reported as missing.
        var paramsUnexpectedNull = 0
        var itineraryUnexpectedNull = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> radius = nullableIntAdapter.fromJson(reader)
                1 -> location = nullableLocationWithGpsAdapter.fromJson(reader)
                2 -> saving = nullableMoneyAdapter.fromJson(reader)
                3 -> {
                    val paramsDeserialized = listOfQueryParamAdapter.fromJson(reader)
                    if (paramsDeserialized != null) {
                        params = paramsDeserialized
                    } else {
                        errors += Util.unexpectedNull("params", "params", reader).message
                        paramsUnexpectedNull = 1
                    }
                }
                4 -> {
                    val itineraryDeserialized = travelTipItineraryAdapter.fromJson(reader)
                    if (itineraryDeserialized != null) {
                        itinerary = itineraryDeserialized
                    } else {
                        errors += Util.unexpectedNull("itinerary", "itinerary", reader).message
                        itineraryUnexpectedNull = 1
                    }
                }
                -1 -> {
                    // A key that is not in options is skipped along with its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key gets a missing-property message only if it never appeared: a key
        // present as null was already reported in the loop, and one read as a value needs no
        // message.
        if (!(params != null || paramsUnexpectedNull != 0)) {
            errors += Util.missingProperty("params", "params", reader).message
        }
        if (!(itinerary != null || itineraryUnexpectedNull != 0)) {
            errors += Util.missingProperty("itinerary", "itinerary", reader).message
        }
        // All problems are reported together; for example, a body with "params": null and no
        // itinerary yields one unexpected-null and one missing-property message, separated by a
        // newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Neither !! can throw here, because an empty error set means both params and itinerary
        // were read as non-null values.
        return TravelTip.TravelTipRadiusMoney(
                radius = radius,
                location = location,
                saving = saving,
                params = params!!,
                itinerary = itinerary!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip.TravelTipRadiusMoney?) {
        // A null value is refused; writing null requires a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five keys are written; for a null radius, location or saving, the writer's
        // serializeNulls setting decides whether the key appears with null or is left out.
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)
        writer.name("location")
        nullableLocationWithGpsAdapter.toJson(writer, value.location)
        writer.name("saving")
        nullableMoneyAdapter.toJson(writer, value.saving)
        writer.name("params")
        listOfQueryParamAdapter.toJson(writer, value.params)
        writer.name("itinerary")
        travelTipItineraryAdapter.toJson(writer, value.itinerary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelTip.TravelTipRadiusMoney)"
}
