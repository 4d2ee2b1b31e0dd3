/*
 * Converts between JSON objects and TravelTip.TravelTipExtend values with Moshi, handing each
 * property to an adapter that the constructor obtains once from the Moshi instance. fromJson walks
 * the object's keys and matches each one by its position in options. It keeps each decoded value
 * in a local, collects every problem into a set of messages, and throws them together only after
 * the whole object has been consumed. locations and params must be present and non-null, while
 * destination and price may be absent or null. toJson writes all four properties in a fixed order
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

class TravelTip_TravelTipExtendJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTip.TravelTipExtend>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * must follow this exact order; reordering one without the other would assign values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "locations", "price",
            "params")
    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
            moshi.adapter(LocationWithGps::class.java, emptySet(), "destination")
    /**
     * The list type is non-null, so a JSON null for locations is reported as an error below rather
     * than stored.
     */
    private val listOfLocationWithGpsAdapter: JsonAdapter<List<LocationWithGps>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationWithGps::class.java),
                    emptySet(), "locations")
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(),
            "price")
    private val listOfQueryParamAdapter: JsonAdapter<List<QueryParam>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java), emptySet(),
                    "params")

    override fun fromJson(reader: JsonReader): TravelTip.TravelTipExtend {
        var locations: List<LocationWithGps>? = null
        var destination: LocationWithGps? = null
        var price: Money? = null
        var params: List<QueryParam>? = null
        // A set, so an identical message added twice is kept once; the messages are joined and
        // thrown together at the end, not one at a time.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // Records that the key appeared with an explicit null, so the missing-property check after
        // the loop does not report the same key a second time.
        var locationsUnexpectedNull = 0
        var paramsUnexpectedNull = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> destination = nullableLocationWithGpsAdapter.fromJson(reader)
                1 -> {
                    val locationsDeserialized = listOfLocationWithGpsAdapter.fromJson(reader)
                    if (locationsDeserialized != null) {
                        locations = locationsDeserialized
                    } else {
                        errors += Util.unexpectedNull("locations", "locations", reader).message
                        locationsUnexpectedNull = 1
                    }
                }
                2 -> price = nullableMoneyAdapter.fromJson(reader)
                3 -> {
                    val paramsDeserialized = listOfQueryParamAdapter.fromJson(reader)
                    if (paramsDeserialized != null) {
                        params = paramsDeserialized
                    } else {
                        errors += Util.unexpectedNull("params", "params", reader).message
                        paramsUnexpectedNull = 1
                    }
                }
                -1 -> {
                    // An unknown key, for which selectName returns -1, is dropped together with
                    // its whole value, nested content included, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // locations is reported as missing only if it never appeared. For {} a missing-property
        // message is added here, while {"locations": null} already produced an unexpected-null
        // message in the loop and is skipped.
        if (!(locations != null || locationsUnexpectedNull != 0)) {
            errors += Util.missingProperty("locations", "locations", reader).message
        }
        if (!(params != null || paramsUnexpectedNull != 0)) {
            errors += Util.missingProperty("params", "params", reader).message
        }
        // For the input {} both locations and params are missing, so the exception carries two
        // messages separated by a newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Neither !! can throw here: an empty error set means both required lists were read as
        // non-null values.
        return TravelTip.TravelTipExtend(
                destination = destination,
                locations = locations!!,
                price = price,
                params = params!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip.TravelTipExtend?) {
        // Only a non-null value is accepted; a nullable slot must use a nullSafe() wrapper, as the
        // message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when destination or price is null; whether such a null appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("destination")
        nullableLocationWithGpsAdapter.toJson(writer, value.destination)
        writer.name("locations")
        listOfLocationWithGpsAdapter.toJson(writer, value.locations)
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, value.price)
        writer.name("params")
        listOfQueryParamAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelTip.TravelTipExtend)"
}
