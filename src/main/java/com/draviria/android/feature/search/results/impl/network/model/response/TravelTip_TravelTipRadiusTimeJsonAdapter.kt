/*
 * Reads and writes TravelTip.TravelTipRadiusTime JSON objects with Moshi, handing each property to
 * an adapter built once in the constructor. fromJson matches keys by their position in options and
 * stores decoded values in locals. It gathers problems into a set of messages and throws them as
 * one JsonDataException after the whole object is read. params and itinerary must be present and
 * non-null, while radius, location and saving may be absent or null. Here saving is an Int?, so it
 * shares the integer adapter with radius.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelTip_TravelTipRadiusTimeJsonAdapter(moshi: Moshi) :
        JsonAdapter<TravelTip.TravelTipRadiusTime>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on
     * positions 0 to 4, so both must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("radius", "location", "saving", "params",
            "itinerary")
    /**
     * This single adapter serves both radius and saving, which are both Int?; it is requested for
     * the boxed Integer type so that either can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "radius")
    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
            moshi.adapter(LocationWithGps::class.java, emptySet(), "location")
    private val listOfQueryParamAdapter: JsonAdapter<List<QueryParam>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java), emptySet(),
                    "params")
    /**
     * The itinerary type is non-null, so an explicit JSON null is turned into an error rather than
     * stored.
     */
    private val travelTipItineraryAdapter: JsonAdapter<TravelTipItinerary> =
            moshi.adapter(TravelTipItinerary::class.java, emptySet(), "itinerary")

    override fun fromJson(reader: JsonReader): TravelTip.TravelTipRadiusTime {
        var radius: Int? = null
        var location: LocationWithGps? = null
        var saving: Int? = null
        var params: List<QueryParam>? = null
        var itinerary: TravelTipItinerary? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // These flags mark a required key that was seen with an explicit null, so that after the
        // loop it is not also reported as missing.
        var paramsUnexpectedNull = 0
        var itineraryUnexpectedNull = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> radius = nullableIntAdapter.fromJson(reader)
                1 -> location = nullableLocationWithGpsAdapter.fromJson(reader)
                // saving is decoded as a number through the same adapter as radius.
                2 -> saving = nullableIntAdapter.fromJson(reader)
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
                    // Keys outside options are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key is reported as missing only if it was neither read as a value nor seen
        // as null: {} yields two missing messages, while {"params": null} yields one
        // unexpected-null message for params and a missing message for itinerary.
        if (!(params != null || paramsUnexpectedNull != 0)) {
            errors += Util.missingProperty("params", "params", reader).message
        }
        if (!(itinerary != null || itineraryUnexpectedNull != 0)) {
            errors += Util.missingProperty("itinerary", "itinerary", reader).message
        }
        // All collected messages are joined with newlines into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Neither !! can throw here, because an empty error set means both params and itinerary
        // were read as non-null values.
        return TravelTip.TravelTipRadiusTime(
                radius = radius,
                location = location,
                saving = saving,
                params = params!!,
                itinerary = itinerary!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip.TravelTipRadiusTime?) {
        // A null value is refused; callers must wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)
        writer.name("location")
        nullableLocationWithGpsAdapter.toJson(writer, value.location)
        // saving is written through the integer adapter that radius also uses, matching how it is
        // read; a null saving follows the writer's serializeNulls setting.
        writer.name("saving")
        nullableIntAdapter.toJson(writer, value.saving)
        writer.name("params")
        listOfQueryParamAdapter.toJson(writer, value.params)
        writer.name("itinerary")
        travelTipItineraryAdapter.toJson(writer, value.itinerary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelTip.TravelTipRadiusTime)"
}
