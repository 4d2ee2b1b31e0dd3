/*
 * Converts TravelPlace objects to and from JSON objects with eight keys, passing each value to an
 * adapter taken from the Moshi instance at construction. fromJson reads keys in any order into
 * locals and records in a bitmask which optional ones arrived. It then builds the object through a
 * constructor found by reflection and cached, which fills Kotlin default values for the unread
 * ones. toJson writes all eight keys in a fixed order. On read, id, name and type are required,
 * and a JSON null for any key is rejected.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.travelform.model.TravelPlace.CityId
import com.draviria.android.search.travelform.model.TravelPlace.CityName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RPlace.PlaceType
import java.lang.reflect.Constructor

class TravelPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<TravelPlace>() {
    /**
     * The key order fixes the index selectName returns, from 0 for id to 7 for apiRepresentation,
     * and the when branches in fromJson depend on it, so any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
        "placeType", "position", "cityName", "cityId", "apiRepresentation")
    /**
     * Shared by id, name and apiRepresentation; the last argument only names the field in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")
    private val travelPlaceTypeAdapter: JsonAdapter<TravelPlaceType> =
            moshi.adapter(TravelPlaceType::class.java, emptySet(), "type")
    private val placeTypeAdapter: JsonAdapter<PlaceType> = moshi.adapter(PlaceType::class.java,
        emptySet(), "placeType")
    private val geoPointAdapter: JsonAdapter<GeoPoint> = moshi.adapter(GeoPoint::class.java,
        emptySet(), "position")
    private val cityNameAdapter: JsonAdapter<CityName> = moshi.adapter(CityName::class.java,
        emptySet(), "cityName")
    private val cityIdAdapter: JsonAdapter<CityId> = moshi.adapter(CityId::class.java, emptySet(),
        "cityId")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads
     * only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TravelPlace>? = null

    override fun toString(): String =
            StringBuilder(33).apply {
                append("GeneratedJsonAdapter(").append("TravelPlace")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): TravelPlace {
        var arg0: String? = null
        var arg1: String? = null
        var arg2: TravelPlaceType? = null
        var arg3: PlaceType? = null
        var arg4: GeoPoint? = null
        var arg5: CityName? = null
        var arg6: CityId? = null
        var arg7: String? = null
        // Cleared bits mark optional parameters that were read; the rest use their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options, so its name and value are skipped and unknown
            // keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        arg0 = result
                    } else {
                        // An explicit null fails here, separately from a missing key, which is
                        // only detected after endObject.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        arg1 = result
                    } else {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    val result = travelPlaceTypeAdapter.fromJson(reader)
                    if (result != null) {
                        arg2 = result
                    } else {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    val result = placeTypeAdapter.fromJson(reader)
                    if (result != null) {
                        arg3 = result
                    } else {
                        throw Util.unexpectedNull("placeType", "placeType", reader)
                    }
                    // Clears bit 3 (value 8), the constructor position of placeType, so the read
                    // value is used instead of the default; later branches clear bits 4 to 7 for
                    // their own positions in the same way.
                    mask0 = mask0 and -9
                }
                4 -> {
                    val result = geoPointAdapter.fromJson(reader)
                    if (result != null) {
                        arg4 = result
                    } else {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    val result = cityNameAdapter.fromJson(reader)
                    if (result != null) {
                        arg5 = result
                    } else {
                        throw Util.unexpectedNull("cityName", "cityName", reader)
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    val result = cityIdAdapter.fromJson(reader)
                    if (result != null) {
                        arg6 = result
                    } else {
                        throw Util.unexpectedNull("cityId", "cityId", reader)
                    }
                    mask0 = mask0 and -65
                }
                7 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        arg7 = result
                    } else {
                        throw Util.unexpectedNull("apiRepresentation", "apiRepresentation",
                            reader)
                    }
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<TravelPlace>? = constructorRef
        if (localConstructor == null) {
            // The eight property types plus an int bitmask and a marker parameter select the
            // constructor Kotlin provides for filling defaults, which applies a default for each
            // parameter whose bit is still set.
            localConstructor = TravelPlace::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, TravelPlaceType::class.java, PlaceType::class.java,
                GeoPoint::class.java, CityName::class.java, CityId::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Required values are checked for absence only here, after the whole object is read.
        // Example: if only placeType and position were read, mask0 is -1 and -9 and -17 = -25, so
        // bits 5 to 7 stay set and cityName, cityId and apiRepresentation get defaults.
        val result = localConstructor.newInstance(
            arg0 ?: throw Util.missingProperty("id", "id", reader),
            arg1 ?: throw Util.missingProperty("name", "name", reader),
            arg2 ?: throw Util.missingProperty("type", "type", reader),
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            mask0,
            null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: TravelPlace?) {
        // Null is refused rather than written as JSON null, so callers that need null output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, whether or not it was present when
        // read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        travelPlaceTypeAdapter.toJson(writer, value.type)
        writer.name("placeType")
        placeTypeAdapter.toJson(writer, value.placeType)
        writer.name("position")
        geoPointAdapter.toJson(writer, value.position)
        writer.name("cityName")
        cityNameAdapter.toJson(writer, value.cityName)
        writer.name("cityId")
        cityIdAdapter.toJson(writer, value.cityId)
        writer.name("apiRepresentation")
        stringAdapter.toJson(writer, value.apiRepresentation)
        writer.endObject()
    }
}
