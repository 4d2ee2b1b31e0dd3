/*
 * Reads and writes CarsFormLocationParams as a JSON object with ten named keys, using one child
 * adapter per property type that Moshi supplies when this adapter is built. fromJson walks the
 * object key by key and matches each key against the options table by index. It records in a bit
 * mask which keys appeared, and gathers every null-for-non-null error before failing once. Keys
 * that never appear take the data class defaults. toJson writes all ten keys in a fixed order and
 * rejects a null root value.
 */
package com.draviria.android.feature.search.cars.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class CarsFormLocationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CarsFormLocationParams>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so adding or
     * reordering a key means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId",
        "city", "country", "name", "searchType", "placeType", "placeKey", "isDefault",
        "lat", "lng")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "locationId")

    /**
     * This one String adapter serves all six string properties, not only city.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isDefault")

    /**
     * javaObjectType asks for the boxed Float, so that a JSON null can be read and written for lat
     * and lng.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "lat")

    override fun toString(): String = "GeneratedJsonAdapter(CarsFormLocationParams)"

    /**
     * The locals start at the constructor defaults, so a key that is present with a valid value
     * simply overwrites them.
     */
    override fun fromJson(reader: JsonReader): CarsFormLocationParams {
        var locationId: Long = -1L
        var city: String = ""
        var country: String = ""
        var name: String = ""
        var searchType: String = ""
        var placeType: String = ""
        var placeKey: String = ""
        var isDefault: Boolean = false
        var lat: Float? = null
        var lng: Float? = null
        // Each of the ten low bits stands for one key and starts set. Reading a key clears its
        // bit, so a bit still set at the end means that key was absent.
        var mask: Int = -1
        reader.beginObject()
        // Collects the messages for nulls in non-null properties, so that all of them are reported
        // in one exception instead of stopping at the first. Because it is a set, identical
        // messages appear once.
        var rs: Set<String?> = emptySet()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options. A key that appears twice is read
            // twice, and the later value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value: Long? = this.longAdapter.fromJson(reader)
                    if (value != null) locationId = value
                    // A JSON null leaves locationId at -1L but still clears its bit. No object is
                    // returned, because rs is then non-empty.
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("locationId", "locationId",
                            reader).message)
                    }
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) city = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("city", "city", reader).message)
                    }
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) country = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("country", "country", reader).message)
                    }
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) name = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("name", "name", reader).message)
                    }
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) searchType = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("searchType", "searchType",
                            reader).message)
                    }
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) placeType = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("placeType", "placeType",
                            reader).message)
                    }
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    val value: String? = this.stringAdapter.fromJson(reader)
                    if (value != null) placeKey = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("placeKey", "placeKey",
                            reader).message)
                    }
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    val value: Boolean? = this.booleanAdapter.fromJson(reader)
                    if (value != null) isDefault = value
                    if (value == null) {
                        rs = rs.plus(Util.unexpectedNull("isDefault", "isDefault",
                            reader).message)
                    }
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    // Unlike the earlier keys, lat takes a JSON null as a value and records no
                    // error.
                    lat = this.nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    lng = this.nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"city":null,"name":null} yields two messages, joined by a newline in one
        // JsonDataException.
        if (rs.size != 0) {
            throw JsonDataException(rs.joinToString("\n"))
        } else {
            // Absent keys get the same defaults as the constructor. For example, {"city":"Oslo"}
            // clears only bit 0x2, so city is "Oslo" and every other property takes its default.
            return CarsFormLocationParams(
                locationId = if ((mask and 0x1) == 0) locationId else -1L,
                city = if ((mask and 0x2) == 0) city else "",
                country = if ((mask and 0x4) == 0) country else "",
                name = if ((mask and 0x8) == 0) name else "",
                searchType = if ((mask and 0x10) == 0) searchType else "",
                placeType = if ((mask and 0x20) == 0) placeType else "",
                placeKey = if ((mask and 0x40) == 0) placeKey else "",
                isDefault = if ((mask and 0x80) == 0) isDefault else false,
                lat = if ((mask and 0x100) == 0) lat else null,
                lng = if ((mask and 0x200) == 0) lng else null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarsFormLocationParams?) {
        if (value_ == null) {
            // Only a null root is rejected. Null lat or lng inside a value is passed to the
            // nullable Float adapter instead.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All ten keys are written every time, even when they hold default values, in the same
            // order as the options table, so fromJson can read the result back.
            writer.beginObject()
            writer.name("locationId")
            this.longAdapter.toJson(writer, value_.locationId)
            writer.name("city")
            this.stringAdapter.toJson(writer, value_.city)
            writer.name("country")
            this.stringAdapter.toJson(writer, value_.country)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("searchType")
            this.stringAdapter.toJson(writer, value_.searchType)
            writer.name("placeType")
            this.stringAdapter.toJson(writer, value_.placeType)
            writer.name("placeKey")
            this.stringAdapter.toJson(writer, value_.placeKey)
            writer.name("isDefault")
            this.booleanAdapter.toJson(writer, value_.isDefault)
            writer.name("lat")
            this.nullableFloatAdapter.toJson(writer, value_.lat)
            writer.name("lng")
            this.nullableFloatAdapter.toJson(writer, value_.lng)
            writer.endObject()
        }
    }
}
