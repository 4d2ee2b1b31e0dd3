/*
 * Converts CarLocationParams to and from JSON objects keyed by its eight property names. Reading
 * walks the object once and records each key it finds in a bit mask. It then passes the values and
 * the mask to a defaults-aware constructor, looked up by reflection and cached on first use, so
 * absent keys take the data class defaults. Writing emits all eight keys in a fixed order.
 * Per-type adapters taken from the Moshi instance convert the individual values in both
 * directions.
 */
package com.draviria.android.search.cars.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ADAPTER IS GENERATED AUTOMATICALLY FROM ANNOTATIONS IN [CarLocationParams] CLASS
 */
@Suppress("unused", "UNCHECKED_CAST")
class CarLocationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CarLocationParams>() {

    /**
     * Cached on first read; it is volatile so other threads see it once set, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarLocationParams>? = null

    /**
     * Order matters: selectName returns a key's index in this list, and the branches in fromJson
     * match on that index.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("locationId", "city", "country", "name", "searchType", "placeType", "placeKey",
                    "isDefault")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "locationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("CarLocationParams").append(')').toString()

    override fun fromJson(reader: JsonReader): CarLocationParams {
        // All bits start set, meaning every property uses its default, and each key read clears
        // its own bit. For example, JSON holding only city clears bit 1, leaving 0xfffffffd, so
        // the other seven properties fall back to defaults.
        var mask0 = -1
        // The constructor ignores each of these placeholder values while its mask bit stays set.
        var locationId: Long = 0
        var city: String? = null
        var country: String? = null
        var name: String? = null
        var searchType: String? = null
        var placeType: String? = null
        var placeKey: String? = null
        var isDefault = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1. A key repeated in the object is read again, so the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    locationId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    searchType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchType", "searchType", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    placeType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("placeType", "placeType", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    placeKey = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("placeKey", "placeKey", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor fills in every property whose bit is still set in the mask
        val localConstructor: Constructor<CarLocationParams> = this.constructorRef
                ?: CarLocationParams::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order: the eight values, then the mask,
        // then null for the marker parameter.
        return localConstructor.newInstance(
                locationId,
                city,
                country,
                name,
                searchType,
                placeType,
                placeKey,
                isDefault,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CarLocationParams?) {
        if (value == null) {
            // Null is rejected here; callers that need to write null must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so reading the output back restores an
        // equal instance.
        writer.beginObject()
        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("searchType")
        stringAdapter.toJson(writer, value.searchType)
        writer.name("placeType")
        stringAdapter.toJson(writer, value.placeType)
        writer.name("placeKey")
        stringAdapter.toJson(writer, value.placeKey)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
