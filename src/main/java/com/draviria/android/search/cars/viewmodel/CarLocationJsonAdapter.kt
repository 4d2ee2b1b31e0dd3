/*
 * Converts CarLocation to and from JSON through Moshi, handing each value to a per-type adapter
 * fetched once from the Moshi instance. Reading matches keys against a fixed option table, records
 * which properties appeared in a bit mask, and builds the object through the Kotlin
 * default-argument constructor, which is cached after the first lookup. Writing emits all six keys
 * in a fixed order.
 */
package com.draviria.android.search.cars.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarLocationJsonAdapter(moshi: Moshi) : JsonAdapter<CarLocation>() {
    /**
     * Key order here fixes the indexes selectName returns, so branches 0 to 5 in fromJson must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "iata", "city",
            "id", "name", "isLocation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iata")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "locationId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLocation")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; concurrent first
     * calls may each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarLocation>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarLocation").append(')') }

    override fun fromJson(reader: JsonReader): CarLocation {
        var country: String? = null
        var iata: String? = null
        var city: String? = null
        // These starting values reach the object only when their key was read; for a missing key
        // the mask makes the constructor use the declared default, so an absent id yields -1, not
        // 0.
        var locationId: Long = 0L
        var name: String? = null
        var isLocation: Boolean = false
        // Each property read clears its bit so the synthetic constructor keeps the value instead of the default
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default.
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                            "country", reader)
                    // -2 clears bit 0, and -3, -5, -9, -17, -33 below clear bits 1 to 5. Example:
                    // reading only country and id gives -1 and -2 and -9 = -10, leaving the iata,
                    // city, name and isLocation bits set so those take defaults.
                    mask = mask and -2
                }
                1 -> {
                    iata = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "city", reader)
                    mask = mask and -5
                }
                3 -> {
                    locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                            "id", reader)
                    mask = mask and -9
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and -17
                }
                5 -> {
                    isLocation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocation",
                            "isLocation", reader)
                    mask = mask and -33
                }
            }
        }
        reader.endObject()
        // The parameter types are the six properties followed by the Int mask and the marker that
        // Kotlin adds to a constructor with default arguments; the trailing null passed below
        // fills that marker.
        val localConstructor: Constructor<CarLocation> = this.constructorRef
            ?: CarLocation::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(country, iata, city, locationId, name, isLocation, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CarLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("iata")
        nullableStringAdapter.toJson(writer, value.iata)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        // locationId goes out under the JSON name id, the same key fromJson reads it from.
        writer.name("id")
        longAdapter.toJson(writer, value.locationId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isLocation")
        booleanAdapter.toJson(writer, value.isLocation)
        writer.endObject()
    }
}
