/*
 * Converts a HotelCity to and from a JSON object with the keys "id", "name", "location" and
 * "countryCode". fromJson requires a non-null id and reports a null or absent id through
 * JsonDataException. The other three keys may be null or absent, and a bitmask records which ones
 * were seen. When all three were seen, the primary constructor is called; otherwise the cached
 * synthetic defaults constructor fills in the rest. toJson writes all four keys in a fixed order
 * and rejects a null HotelCity.
 */
package com.draviria.android.feature.search.rooms.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HotelCityJsonAdapter(moshi: Moshi) : JsonAdapter<HotelCity>() {
    /**
     * The positions of these names match the branch numbers below; unknown names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "location",
        "countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * One nullable string adapter serves both name and countryCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
        moshi.adapter(Coordinates::class.java, emptySet(), "location")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("HotelCity").append(')') }

    override fun fromJson(reader: JsonReader): HotelCity {
        var errors: Set<String?> = emptySet()
        var id: String? = null
        // This flag keeps a null id from being reported a second time as missing after the object
        // ends.
        var idNullReported = false
        var name: String? = null
        var location: Coordinates? = null
        var countryCode: String? = null
        reader.beginObject()
        // Bits 1, 2 and 3 are cleared for name, location and countryCode. Bit 0 belongs to id,
        // which has no default, so it is never cleared. For example, {"id":"7","name":"Rome"}
        // leaves mask at -1 and ~2 = -3, which is not -15, so location and countryCode take their
        // defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idNullReported = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    // Unlike id, an explicit null here is accepted and still counts as present.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    location = nullableCoordinatesAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id is reported only when it was not already reported as null.
        if (id == null && !idNullReported) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        // Null and missing id errors are thrown together as a single newline-joined message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -15 is ~0b1110, meaning all three optional keys were seen. The id cast holds because a
        // null id has already thrown above.
        return if (mask == 0b1110.inv()) {
            // All parameters with defaults are present.
            HotelCity(
                id = id as String,
                name = name,
                location = location,
                countryCode = countryCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HotelCity> = this.constructorRef ?:
                HotelCity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Coordinates::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor receives the mask so that its set bits choose defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                name,
                location,
                countryCode,
                mask,
                null
            )
        }
    }

    /**
     * Caches the reflective lookup for later calls, and volatile makes the cached value visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<HotelCity>? = null

    override fun toJson(writer: JsonWriter, value: HotelCity?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("location")
        nullableCoordinatesAdapter.toJson(writer, value.location)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
