/*
 * Converts TravelTip.TravelTipRadiusSome to and from JSON objects through Moshi, with each
 * property handled by an adapter that the constructor fetches once. fromJson matches keys by their
 * position in options and keeps values in locals. It collects problems as messages and throws them
 * together after the object ends. Only params is required to be present and non-null; radius and
 * location may be absent or null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelTip_TravelTipRadiusSomeJsonAdapter(moshi: Moshi) :
        JsonAdapter<TravelTip.TravelTipRadiusSome>() {
    /**
     * The when branches in fromJson use positions 0 to 2 of this list, so its order and theirs
     * must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("radius", "location", "params")
    /**
     * The adapter is requested for the boxed Integer type, so that a null can reach the Int?
     * radius.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "radius")
    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
            moshi.adapter(LocationWithGps::class.java, emptySet(), "location")
    private val listOfQueryParamAdapter: JsonAdapter<List<QueryParam>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java), emptySet(),
                    "params")

    override fun fromJson(reader: JsonReader): TravelTip.TravelTipRadiusSome {
        var radius: Int? = null
        var location: LocationWithGps? = null
        var params: List<QueryParam>? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // Set when params arrives as an explicit null, so the later check reports it once as
        // unexpected null rather than also as missing.
        var paramsUnexpectedNull = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value replaces the earlier one.
                0 -> radius = nullableIntAdapter.fromJson(reader)
                1 -> location = nullableLocationWithGpsAdapter.fromJson(reader)
                2 -> {
                    val paramsDeserialized = listOfQueryParamAdapter.fromJson(reader)
                    if (paramsDeserialized != null) {
                        params = paramsDeserialized
                    } else {
                        errors += Util.unexpectedNull("params", "params", reader).message
                        paramsUnexpectedNull = 1
                    }
                }
                -1 -> {
                    // Keys outside options are discarded together with their values, so additional
                    // fields do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"radius": 5} has no params key and no flag, so a missing-property message
        // is added and the method throws.
        if (!(params != null || paramsUnexpectedNull != 0)) {
            errors += Util.missingProperty("params", "params", reader).message
        }
        // Since params is the only required property, at most one message reaches this point.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot throw: an empty error set means params was read as a non-null list.
        return TravelTip.TravelTipRadiusSome(
                radius = radius,
                location = location,
                params = params!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip.TravelTipRadiusSome?) {
        // A null value is rejected; writing null requires a nullSafe() wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written; a null radius or location is kept or dropped according to the
        // writer's serializeNulls setting.
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)
        writer.name("location")
        nullableLocationWithGpsAdapter.toJson(writer, value.location)
        writer.name("params")
        listOfQueryParamAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelTip.TravelTipRadiusSome)"
}
